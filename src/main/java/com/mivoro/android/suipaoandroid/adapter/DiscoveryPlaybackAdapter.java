/*
 * Shows live-playback entries in a RecyclerView, one row per element of the list given to the
 * constructor. onCreateViewHolder inflates item_discovery_live_playback_all into a
 * DiscoveryPlayback holder, and onBindViewHolder hands that holder the entry at the position. The
 * holder fills the cover, headline, VIP badge, duration and play count. A tap on the tvToLook view
 * reports the entry through the PlaybackClickListener given to setListener, so setListener has to
 * be called before such a tap.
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

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class DiscoveryPlaybackAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, not copied; getItemCount reads its size, so the caller's changes to the
     * list appear only after the adapter is notified.
     */
    private List<LivePlaybackBean.DataBean> data;
    private Context context;
    private LayoutInflater inflater;

    public DiscoveryPlaybackAdapter(Context context, List<LivePlaybackBean.DataBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_discovery_live_playback_all, parent, false);
        return new DiscoveryPlayback(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the check passes here and only guards the
        // cast.
        if (holder instanceof DiscoveryPlayback){
            ((DiscoveryPlayback) holder).bind(data.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they are set before bind
     * ever runs.
     */
    class DiscoveryPlayback extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_is_vip)
        TextView tvIsVip;
        @Bind(R.id.tv_step_name)
        TextView tvStepName;
        @Bind(R.id.tv_duration_action)
        TextView tvDurationAction;
        @Bind(R.id.tv_play_sum)
        TextView tvPlaySum;
        @Bind(R.id.tv_to_look)
        TextView tvToLook;
        public DiscoveryPlayback(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(final LivePlaybackBean.DataBean data, int position){
            if (ObjectUtils.isNotEmpty(data)){
                // The URL comes from ImageUrlHelper applied to the entry's picture, and
                // defaultdiagram2 is the placeholder handed to the loader.
                ImageLoader.loadImage(context,ivCover, ImageUrlHelper.getImageUrl(data.getPicture()), R.drawable.defaultdiagram2);
            }
            // An empty headline clears the text so a recycled row never keeps an earlier title.
            if (ObjectUtils.isNotEmpty(data.getHeadline())){
                tvStepName.setText(data.getHeadline());
            }else {
                tvStepName.setText("");
            }
            // Only a needVip of exactly 1 shows the badge; any other value hides it with GONE,
            // which also frees its space, and setting both branches keeps a recycled row from
            // showing a stale badge.
            if (data.getNeedVip() == 1){
                tvIsVip.setVisibility(View.VISIBLE);
            }else {
                tvIsVip.setVisibility(View.GONE);
            }
            // Example: describe "Easy" with liveDuration 30 gives "Easy 30分钟".
            tvDurationAction.setText(""+data.getDescribe()+" "+data.getLiveDuration()+"分钟");
            // Example: playBackTime 120 gives "120 次播放".
            tvPlaySum.setText(""+data.getPlayBackTime()+" 次播放");
            // A new listener is attached on every bind, so a recycled row reports the entry it
            // currently shows.
            tvToLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPlaybackClick(data);
                }
            });
        }
    }
    public interface PlaybackClickListener{
        void onPlaybackClick(LivePlaybackBean.DataBean dataBean);
    }
    /**
     * Null until setListener is called, and the tvToLook click handler calls it directly.
     */
    private PlaybackClickListener listener;
    public void setListener(PlaybackClickListener listener){
        this.listener = listener;
    }
}
