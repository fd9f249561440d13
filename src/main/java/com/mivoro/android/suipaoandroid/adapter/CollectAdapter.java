/*
 * Shows a list of LivePlaybackBean.DataBean items as item_playback_live_line rows, each with an
 * image, a title and a subtitle. onCreateViewHolder inflates a row and wraps it in a
 * CollectViewHolder, whose constructor binds its views through ButterKnife. onBindViewHolder then
 * hands the item at that position to bindItem. bindItem picks what to show from the item's status
 * and installs a click listener that opens VideoIJKFragment in the hosting activity.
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

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller supplies this list, and getItemCount and onBindViewHolder read it directly. It
     * must be non-null, and the caller must notify the adapter after changing it.
     */
    private List<LivePlaybackBean.DataBean> data;

    public CollectAdapter(Context context,List<LivePlaybackBean.DataBean> data) {
        this.context=context;
        this.data=data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the row's layout params be resolved. attachToRoot false leaves
        // attaching the row to RecyclerView.
        View view=inflater.inflate(R.layout.item_playback_live_line,parent,false);
        return new CollectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  CollectViewHolder){
            ((CollectViewHolder) holder).bindItem(data.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class CollectViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;

        public CollectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void bindItem(final LivePlaybackBean.DataBean bean, int position){
            // Status 1 rows show headline and description, and status 2 rows show title plus type
            // and duration. For any other status this method sets no view and no listener.
            if(bean.getStatus()==1) {
                if (ObjectUtils.isNotEmpty(bean.getPicture()))
                    ImageLoader.loadRoundedImage(context, ivImg, bean.getPicture(), DensityUtil.dp2px(context, 2.0F), R.drawable.defaultdiagram3);
                if (ObjectUtils.isNotEmpty(bean.getHeadline()))
                    tvName.setText(bean.getHeadline());
                if (ObjectUtils.isNotEmpty(bean.getDescribe()))
                    tvSort.setText(bean.getDescribe());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playback opens only when both id and replay URL are present. The context
                        // must be a BaseFragmenActivity, or the cast throws on click.
                        if (ObjectUtils.isNotEmpty(bean.getId()) && ObjectUtils.isNotEmpty(bean.getReplayUrl())) {
                            ((BaseFragmenActivity) context).start(VideoIJKFragment.newInstance("playback", bean.getId(), bean.getReplayUrl(), bean.getCoachId(),bean.getRoomName(),bean.getPicture(),bean.getNeedVip()));
                        }
                    }
                });
            }else if(bean.getStatus()==2){
                if (ObjectUtils.isNotEmpty(bean.getPicture()))
                    ImageLoader.loadRoundedImage(context, ivImg, bean.getPicture(), DensityUtil.dp2px(context, 2.0F), R.drawable.defaultdiagram3);
                if (ObjectUtils.isNotEmpty(bean.getTitle()))
                    tvName.setText(bean.getTitle());
                // For type name Run and duration 30, the subtitle reads Run 30 followed by the
                // minutes suffix.
                if (ObjectUtils.isNotEmpty(bean.getTypeName()))
                    tvSort.setText(bean.getTypeName()+" "+bean.getDuration()+"分钟");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 2 items open with the planspecialarticle mode and the address in
                        // place of the replay URL, with null for the coach id.
                        if (ObjectUtils.isNotEmpty(bean.getId()) && ObjectUtils.isNotEmpty(bean.getAddress())) {
                            ((BaseFragmenActivity) context).start(VideoIJKFragment.newInstance("planspecialarticle", bean.getId(), bean.getAddress(), null, bean.getTitle(), bean.getPicture(),bean.getNeedVip()));
                        }
                    }
                });
            }
        }
    }
}
