/*
 * Shows strategy entries as RecyclerView rows with a rounded cover image, title, summary and
 * creation date, capped at three rows however long the list is. onCreateViewHolder inflates
 * item_home_recom_strategy and gives the holder the context for image loading. onBindViewHolder
 * passes the entry at each position to bindData. Row taps go to the listener stored by
 * setOnStrategyClickListener. That listener is looked up only at tap time, so it must be set
 * before any row is tapped.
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

public class HomeStrategyAdapter extends RecyclerView.Adapter<HomeStrategyAdapter.HomeStrategyViewHolder> {
    private List<ActOrStatrageBean.DataBean> trains;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read only inside a row's tap handler, so a listener set after binding still receives the
     * taps.
     */
    private OnStrategyClickListener clickListener;

    public HomeStrategyAdapter(List<ActOrStatrageBean.DataBean> trains, Context context) {
        this.trains = trains;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HomeStrategyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_recom_strategy, parent, false);
        return new HomeStrategyViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(HomeStrategyViewHolder holder, int position) {
        holder.bindData(trains.get(position), position);
    }

    @Override
    public int getItemCount() {
        // at most three strategies are shown
        if (trains.size() > 3) {
            // A list of 5 entries gives 3 rows, so only indices 0 to 2 are ever bound and the
            // later entries are never shown.
            return 3;
        } else {
            // Lists of 1 to 3 entries are shown in full; for example, 2 entries give 2 rows.
            if (trains.size() > 0 && trains.size() <= 3) {
                return trains.size();
            } else {
                // Only an empty list reaches this branch, and it gives no rows.
                return 0;
            }
        }
    }

    class HomeStrategyViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        @Bind(R.id.iv_strategy)
        ImageView ivStrategy;
        @Bind(R.id.tv_strategy_name)
        TextView tvStrategyName;
        @Bind(R.id.tv_strategy_content)
        TextView tvStrategyContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        private final View view;

        public HomeStrategyViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            this.view = view;
            ButterKnife.bind(this, view);
        }

        void bindData(final ActOrStatrageBean.DataBean dataBean, final int position) {
            if (ObjectUtils.isNotEmpty(dataBean.getCoverPhoto())) {
                // Uses the same rounded load as the activity rows: a 15 dp radius converted by
                // DensityUtil.dp2px, with bg_aoye, the no-cover image, passed as the last
                // argument.
                ImageLoader.loadRoundedImage(context, ivStrategy, ImageUrlHelper.getImageUrl(dataBean.getCoverPhoto()), DensityUtil.dp2px(MyApplication.getInstance(), 15.0F), R.mipmap.bg_aoye);
            } else {
                ivStrategy.setImageResource(R.mipmap.bg_aoye);
            }
            if (ObjectUtils.isNotEmpty(dataBean.getTitle())) {
                tvStrategyName.setText(dataBean.getTitle());
            } else {
                // Title and summary are cleared rather than left alone, so a recycled holder shows
                // no text from its previous entry.
                tvStrategyName.setText("");
            }
            if (ObjectUtils.isNotEmpty(dataBean.getSummary())) {
                tvStrategyContent.setText(dataBean.getSummary());
            } else {
                tvStrategyContent.setText("");
            }
            // Without a date the field is cleared, so a recycled holder does not keep the old date.
            if (ObjectUtils.isNotEmpty(dataBean.getCreateDate())) {
                // keep only the date part of "date time"
                String[] date = dataBean.getCreateDate().split(" ");
                // A value with no space comes back as a one-element array holding the whole
                // string, which is then shown unchanged.
                tvTime.setText(date[0]);
            } else {
                tvTime.setText("");
            }
            // Set on every bind, so the tap reports the bean this row shows now and not one from
            // an earlier binding.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onStrategyClick(dataBean);
                }
            });
        }
    }

    /**
     * Stores the single listener shared by every row; a second call replaces the first.
     */
    public void setOnStrategyClickListener(OnStrategyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnStrategyClickListener {
        void onStrategyClick(ActOrStatrageBean.DataBean dataBean);
    }
}
