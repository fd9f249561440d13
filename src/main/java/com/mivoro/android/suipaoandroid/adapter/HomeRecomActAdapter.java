/*
 * Shows recommended activities as RecyclerView rows, each with a cover image and a title, and
 * reports row taps to an outside listener. onCreateViewHolder inflates item_home_recom_act and
 * gives the holder the adapter's context for image loading. onBindViewHolder passes the entry at
 * each position to bindData. The listener is kept in a field set through setOnActClickListener and
 * is read only when a row is tapped, so it must be set before the first tap.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.ActOrStatrageBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class HomeRecomActAdapter extends RecyclerView.Adapter<HomeRecomActAdapter.HomeRecomActViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ActOrStatrageBean.DataBean> trains;
    /**
     * Read at tap time, not at bind time, so replacing it also changes what rows that are already
     * bound report.
     */
    private OnActClickListener clickListener;

    public HomeRecomActAdapter(Context context, List<ActOrStatrageBean.DataBean> trains) {
        this.context = context;
        this.trains = trains;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HomeRecomActViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_recom_act, parent, false);
        // The context is handed down because the holder needs it for its ImageLoader calls.
        return new HomeRecomActViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(HomeRecomActViewHolder holder, int position) {
        holder.bindData(trains.get(position), position);
    }

    @Override
    public int getItemCount() {
        return trains.size();
    }

    class HomeRecomActViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        /**
         * The row's root view, kept so the tap listener covers the whole row.
         */
        private final View view;
        @Bind(R.id.iv_recom_act)
        ImageView ivRecomAct;
        @Bind(R.id.tv_recom_act)
        TextView tvRecomAct;

        public HomeRecomActViewHolder(View view,Context context) {
            super(view);
            this.context=context;
            this.view=view;
            ButterKnife.bind(this, view);
        }

        void bindData(final ActOrStatrageBean.DataBean dataBean, int position) {
            // Without a cover photo the image call is skipped and the placeholder image is shown.
            if (ObjectUtils.isNotEmpty(dataBean.getCoverPhoto())) {
                // The 15 dp corner radius goes through DensityUtil.dp2px and is cast to int,
                // which drops any fraction.
                ImageLoader.loadRoundedImage(context, ivRecomAct, ImageUrlHelper.getImageUrl(dataBean.getCoverPhoto()), DensityUtil.dp2px(MyApplication.getInstance(), 15.0F), R.mipmap.bg_aoye);
            } else {
                ivRecomAct.setImageResource(R.mipmap.bg_aoye);
            }
            tvRecomAct.setText(dataBean.getTitle());
            // A new listener replaces the previous one on every bind, so a recycled row reports
            // the bean it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onActClick(dataBean);
                }
            });
        }
    }

    public void setOnActClickListener(OnActClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnActClickListener {
        void onActClick(ActOrStatrageBean.DataBean dataBean);
    }
}
