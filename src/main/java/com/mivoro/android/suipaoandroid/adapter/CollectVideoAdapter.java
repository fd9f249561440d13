/*
 * Shows collected CollectBean.DataBean items in item_playback_live_line rows, and the type fixed
 * at construction chooses which fields appear. onCreateViewHolder wraps each inflated row in a
 * CollectVideoViewHolder bound through ButterKnife. onBindViewHolder passes the item at the
 * position to bindItem. At most four rows are shown, and these rows set no click listener.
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
import com.mivoro.android.suipaoandroid.baen.CollectBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class CollectVideoAdapter extends RecyclerView.Adapter {
    private List<CollectBean.DataBean> data;
    private Context context;
    /**
     * Every holder's bindItem reads this value. 110 shows coach and room names, 111 shows title,
     * type and duration, and any other value leaves the row's views unset.
     */
    private final int type;
    private LayoutInflater inflater;

    public CollectVideoAdapter(Context context, List<CollectBean.DataBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_playback_live_line, parent, false);
        return new CollectVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made here is a CollectVideoViewHolder, so the instanceof test passes for
        // each row.
        if (holder instanceof CollectVideoViewHolder) {
            ((CollectVideoViewHolder) holder).bindItem(data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at four. Seven items give 4 rows and three items give 3, so only the
        // first positions of the list are ever bound.
        return data.size()<=4? data.size() : 4 ;
    }


    class CollectVideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;

        public CollectVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(final CollectBean.DataBean bean, int position) {
            switch (type) {
                case 110:
                    if (ObjectUtils.isNotEmpty(bean.getCoachName()))
                        tvName.setText(bean.getCoachName());
                    if (ObjectUtils.isNotEmpty(bean.getRoomName()))
                        tvSort.setText(bean.getRoomName());
                    // The picture path goes through ImageUrlHelper.getImageUrl before loading. The
                    // rounding argument is DensityUtil.dp2px of 2.0.
                    if (ObjectUtils.isNotEmpty(bean.getRecordPicture()))
                        ImageLoader.loadRoundedImage(context, ivImg, ImageUrlHelper.getImageUrl(bean.getRecordPicture()), DensityUtil.dp2px(MyApplication.getInstance(), 2.0F), R.drawable.defaultdiagram3);
                    break;
                case 111:
                    if (ObjectUtils.isNotEmpty(bean.getTitle()))
                        tvName.setText(bean.getTitle());
                    // For type name Run and duration 30, the subtitle reads Run 30 followed by the
                    // minutes suffix.
                    if (ObjectUtils.isNotEmpty(bean.getTypeName()))
                        tvSort.setText(bean.getTypeName() + " " + bean.getDuration() + "分钟");
                    if (ObjectUtils.isNotEmpty(bean.getVideoPicture()))
                        ImageLoader.loadRoundedImage(context, ivImg, ImageUrlHelper.getImageUrl(bean.getVideoPicture()), DensityUtil.dp2px(MyApplication.getInstance(), 2.0F), R.drawable.defaultdiagram3);
                    break;
            }
        }
    }
}
