/*
 * Shows live playback or course videos from LivePlaybackBean.DataBean in item_playback_live_line
 * rows, and a type set at construction chooses the fields. onCreateViewHolder wraps each inflated
 * row in a PlaybackViewHolder bound through ButterKnife, and onBindViewHolder hands the item at
 * its position to bindItem. For type 110, a row click goes to the OnItemClickListener set by
 * setOnItemClickListener. For type 111, the row opens VideoIJKFragment itself in the hosting
 * activity.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.annotation.SuppressLint;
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
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class CoursePlaybackAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<LivePlaybackBean.DataBean> data;
    /**
     * This is optional and is read at click time, so a listener set after binding still receives
     * clicks on type 110 rows.
     */
    private OnItemClickListener listener;
    /**
     * 110 selects live playback fields and 111 selects course video fields. Any other value makes
     * bindItem set nothing.
     */
    private int type;


    public CoursePlaybackAdapter(Context context, List<LivePlaybackBean.DataBean> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_playback_live_line, parent, false);
        return new PlaybackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaybackViewHolder) {
            ((PlaybackViewHolder) holder).bindItem(data.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for type 110 rows, which receives the bound item itself.
     */
    public interface OnItemClickListener {
        void onItemClick(LivePlaybackBean.DataBean financeReadBean);
    }

    class PlaybackViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.tv_is_vip)
        TextView tvIsVip;

        public PlaybackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For types 110 and 111, each bind gives every view a value, falling back to the default
         * drawable or empty text, so a recycled holder keeps none of a previous item's content.
         * The lint suppression covers the concatenated subtitle text.
         */
        @SuppressLint("SetTextI18n")
        void bindItem(final LivePlaybackBean.DataBean bean, int position) {
            switch (type) {
                case 110:
                    // The picture path goes through ImageUrlHelper.getImageUrl. The rounding
                    // argument is DensityUtil.dp2px of 1.0, smaller than the 2.0 used by the
                    // collect adapters.
                    if (ObjectUtils.isNotEmpty(bean.getPicture()))
                        ImageLoader.loadRoundedImage(context, ivImg, ImageUrlHelper.getImageUrl(bean.getPicture()), DensityUtil.dp2px(MyApplication.getInstance(), 1.0F), R.drawable.defaultdiagram3);
                    else
                        ivImg.setImageResource(R.drawable.defaultdiagram3);
                    if (ObjectUtils.isNotEmpty(bean.getHeadline()))
                        tvName.setText(bean.getHeadline());
                    else
                        tvName.setText("");
                    if (ObjectUtils.isNotEmpty(bean.getDescribe()))
                        tvSort.setText(bean.getDescribe());
                    else
                        tvSort.setText("");
                    // Only needVip equal to 1 shows the VIP label. Any other value hides it with
                    // GONE, which also removes its space.
                    if (bean.getNeedVip() == 1) {
                        tvIsVip.setVisibility(View.VISIBLE);
                    } else {
                        tvIsVip.setVisibility(View.GONE);
                    }
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set, the click does nothing.
                            if (listener != null)
                                listener.onItemClick(bean);


                        }
                    });
                    break;
                case 111:
                    if (ObjectUtils.isNotEmpty(bean.getCoverImg()))
                        ImageLoader.loadRoundedImage(context, ivImg, ImageUrlHelper.getImageUrl(bean.getCoverImg()), DensityUtil.dp2px(MyApplication.getInstance(), 1.0F), R.drawable.defaultdiagram3);
                    else
                        ivImg.setImageResource(R.drawable.defaultdiagram3);
                    if (ObjectUtils.isNotEmpty(bean.getTitle()))
                        tvName.setText(bean.getTitle());
                    else
                        tvName.setText("");
                    // For explain Warmup and duration 20, the subtitle is Warmup 20 plus the
                    // minutes suffix.
                    if (ObjectUtils.isNotEmpty(bean.getExplain()))
                        tvSort.setText(bean.getExplain() + " " + bean.getDuration() + "分钟");
                    else
                        tvSort.setText("");
                    if (bean.getNeedVip() == 1) {
                        tvIsVip.setVisibility(View.VISIBLE);
                    } else {
                        tvIsVip.setVisibility(View.GONE);
                    }
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click needs both id and source, otherwise it is ignored, and the
                            // context must be a BaseFragmenActivity for the cast to succeed. It
                            // passes the planspecialarticle mode, the source, title and cover
                            // image, with null in place of a coach id.
                            if (ObjectUtils.isNotEmpty(bean.getId()) && ObjectUtils.isNotEmpty(bean.getSource())) {
                                ((BaseFragmenActivity) context).start(VideoIJKFragment.newInstance("planspecialarticle", bean.getId(), bean.getSource(), null, bean.getTitle(), bean.getCoverImg(), bean.getNeedVip()));
                            }
                        }
                    });
                    break;


            }


        }
    }
}
