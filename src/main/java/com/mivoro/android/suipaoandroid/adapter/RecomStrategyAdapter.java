/*
 * Shows strategy entries as rows with a rounded cover, a title, a summary and a month-and-day
 * creation date, and passes taps to a caller-supplied listener. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder hands the entry at the row's position to bindData, which fills
 * the views and attaches the click handler. The adapter keeps the caller's list rather than a
 * copy. The listener is read only when a row is tapped, so it may be set after binding.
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
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.Date;
import java.util.List;

public class RecomStrategyAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    private OnStrategyClickListener listener;
    private List<ActOrStatrageBean.DataBean> dataList;

    public RecomStrategyAdapter(List<ActOrStatrageBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecomStrategyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This is the same row layout as in RecomActAdapter, but here the summary and date text
        // views are filled instead of hidden.
        View view = inflater.inflate(R.layout.item_strategy_act_train, parent, false);
        RecomStrategyViewHolder holder = new RecomStrategyViewHolder(view, context);

        return holder;
    }

    /**
     * The cast holds because onCreateViewHolder only builds RecomStrategyViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecomStrategyViewHolder) holder).bindData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnStrategyClickListener listener) {
        this.listener = listener;
    }

    public interface OnStrategyClickListener {
        void onItemClick(ActOrStatrageBean.DataBean data);
    }

    class RecomStrategyViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_next)
        TextView tvNext;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        private final Context context;

        public RecomStrategyViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The title is set only when its source value is non-empty; summary and date are cleared
         * when empty. The status view is always hidden.
         */
        void bindData(final ActOrStatrageBean.DataBean item, int position) {
            tvStatus.setVisibility(View.GONE);

            if (ObjectUtils.isNotEmpty(item.getCoverPhoto())) {
                // The corner radius is 20 dp turned into pixels through the application instance,
                // and the default drawable goes to the loader together with the URL built by
                // ImageUrlHelper.
                ImageLoader.loadRoundedImage(context, ivImage, ImageUrlHelper.getImageUrl(item.getCoverPhoto()), DensityUtil.dp2px(MyApplication.getInstance(), 20.0F), R.drawable.defaultdiagram2);
            }

            if (ObjectUtils.isNotEmpty(item.getTitle())) {
                tvName.setText(item.getTitle());
            }

            if (ObjectUtils.isNotEmpty(item.getSummary())) {
                tvContent.setText(item.getSummary());
            } else {
                tvContent.setText("");
            }

            // The create date is parsed with DateUtils.parseDateTime and rebuilt from the
            // formatted month and the formatted day, each followed by its Chinese unit character.
            if (ObjectUtils.isNotEmpty(item.getCreateDate())) {
                Date date = DateUtils.parseDateTime(item.getCreateDate());
                String time = DateUtils.formatMonth(date) + "月" + DateUtils.formatDay(date) + "日";
                tvNext.setText(time);
            } else {
                // Clearing the text keeps a reused holder from showing the date of an earlier
                // entry.
                tvNext.setText("");
            }

            // Each bind replaces the handler, so a tap reports the entry now shown in the row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
