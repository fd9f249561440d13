/*
 * Shows one row per coach in item_playback_live_out. Each row has a header photo, a name and a
 * nested two-column grid of that coach's live records, filled by a PlaybackLineAdapter.
 * onBindViewHolder hands each DataBean to the holder's bindData, which fills the views and wires
 * the next arrow. Tapping the arrow opens a CoachVideoFragment for that coach's id through the
 * hosting activity. The adapter's Context does double duty: it feeds image loading and nested
 * adapters, and it is cast to the host activity.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.PlaybackVideoBean;
import com.mivoro.android.suipaoandroid.fragment.CoachVideoFragment;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class PlaybackOutAdapter extends RecyclerView.Adapter{
    private List<PlaybackVideoBean.DataBean> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The list is kept as given, so getItemCount tracks its current size.
     */
    public PlaybackOutAdapter(List<PlaybackVideoBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_playback_live_out, parent, false);
        return new PlaybackViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaybackViewHolder){
            PlaybackViewHolder viewHolder = (PlaybackViewHolder) holder;
            viewHolder.bindData(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PlaybackViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.civ_user_header)
        CircleImageView civUserHeader;
        @Bind(R.id.tv_coach_name)
        TextView tvCoachName;
        @Bind(R.id.iv_next)
        ImageView ivNext;
        @Bind(R.id.rv_playback_video)
        RecyclerView rvPlayback;

        public PlaybackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final PlaybackVideoBean.DataBean item, final int position){
            // The stored photo value goes through ImageUrlHelper.getImageUrl before Glide loads
            // it. A null value clears the image instead, so a recycled row does not show the last
            // coach's photo.
            if (ObjectUtils.isNotNull(item.getHeadPhoto())){
                Glide.with(context).load(ImageUrlHelper.getImageUrl(item.getHeadPhoto())).into(civUserHeader);
            } else {
                civUserHeader.setImageDrawable(null);
            }
            if (ObjectUtils.isNotNull(item.getCoachName())){
                tvCoachName.setText(item.getCoachName());
            } else {
                tvCoachName.setText("");
            }
            // The nested grid gets a new adapter and layout manager on every bind. A null or empty
            // record list clears the adapter.
            if (ObjectUtils.isNotNull(item.getLiveRecords())){
                if (item.getLiveRecords().size() > 0){
                    PlaybackLineAdapter playbackLineAdapter = new PlaybackLineAdapter(item.getLiveRecords(), context);
                    // Two columns, so records fill the grid two per row.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    rvPlayback.setLayoutManager(gridLayoutManager);
                    rvPlayback.setAdapter(playbackLineAdapter);
                } else {
                    rvPlayback.setAdapter(null);
                }
            } else {
                rvPlayback.setAdapter(null);
            }
            // The handler captures this item, so a tap opens the coach bound most recently.
            ivNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the context passed to the constructor to be a
                    // BaseFragmenActivity. Any other context fails here at tap time.
                    BaseFragmenActivity activity = (BaseFragmenActivity) context;
                    activity.start(CoachVideoFragment.newInstance(item.getId()));
                }
            });
        }
    }
}
