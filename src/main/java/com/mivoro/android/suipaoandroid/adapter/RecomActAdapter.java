/*
 * Shows activity entries as rows with a rounded cover image and a title, and reports taps to a
 * caller-supplied listener. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder hands the entry at the row's position to the holder's bindData, which fills the
 * views and attaches the click handler. All holders share the listener field and read it only at
 * click time, so it can be set after the rows are bound.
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

public class RecomActAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;

    private OnActClickListener listener;
    /**
     * This is the caller's list itself, not a copy: getItemCount and binding read it live, so
     * changes to it show once the caller notifies the adapter.
     */
    private List<ActOrStatrageBean.DataBean> dataList;

    public RecomActAdapter(List<ActOrStatrageBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecomActViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // RecomStrategyAdapter uses the same layout and fills the text views that this adapter
        // leaves unused.
        View view = inflater.inflate(R.layout.item_strategy_act_train, parent, false);
        RecomActViewHolder holder = new RecomActViewHolder(view, context);

        return holder;
    }

    /**
     * The cast holds because onCreateViewHolder only creates RecomActViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecomActViewHolder) holder).bindData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnActClickListener listener) {
        this.listener = listener;
    }

    public interface OnActClickListener {
        void onItemClick(ActOrStatrageBean.DataBean data);
    }

    class RecomActViewHolder extends RecyclerView.ViewHolder {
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

        public RecomActViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Title and cover fall back to empty text and the default image when missing. Content,
         * next and status are always hidden.
         */
        void bindData(final ActOrStatrageBean.DataBean item, int position) {
            tvStatus.setVisibility(View.GONE);

            if (ObjectUtils.isNotEmpty(item.getCoverPhoto())) {
                // The corners are rounded with a radius of 20 dp converted to pixels, and the
                // default drawable is passed to the loader as well.
                ImageLoader.loadRoundedImage(context, ivImage, ImageUrlHelper.getImageUrl(item.getCoverPhoto()), DensityUtil.dp2px(MyApplication.getInstance(), 20.0F), R.drawable.defaultdiagram2);
            } else {
                // Setting the default image explicitly keeps a reused holder from showing the
                // previous entry's cover.
                ivImage.setImageResource(R.drawable.defaultdiagram2);
            }

            if (ObjectUtils.isNotEmpty(item.getTitle())) {
                tvName.setText(item.getTitle());
            } else {
                tvName.setText("");
            }

            tvNext.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);

            // Each bind replaces the old handler with a new one, so a tap always reports the entry
            // currently shown in this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
