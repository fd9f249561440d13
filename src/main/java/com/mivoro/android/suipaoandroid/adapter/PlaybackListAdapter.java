/*
 * Shows a list of live-playback records, one item_video_content row each, and passes taps back to
 * a caller-supplied listener. The RecyclerView calls onCreateViewHolder, which makes a
 * PlaybackList holder, and then onBindViewHolder, which hands the record at that position to the
 * holder's bindData. bindData fills the image, title, VIP label, duration and play-count text,
 * then attaches a click handler that reports the record. The record list is kept as passed in, and
 * its size is the item count.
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
import com.mivoro.android.suipaoandroid.baen.PlaybackListBean;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class PlaybackListAdapter extends RecyclerView.Adapter {

    private List<PlaybackListBean.DataBean.LiveRecordsBean> records;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setListener is called. The row click handler calls it directly, so it must
     * be set before any row can be tapped.
     */
    private OnPlaybackClickListener listener;

    public PlaybackListAdapter(List<PlaybackListBean.DataBean.LiveRecordsBean> records, Context context) {
        this.records = records;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_video_content, parent, false);
        return new PlaybackList(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds PlaybackList holders, so this check passes for every
        // holder this adapter creates.
        if (holder instanceof PlaybackList) {
            PlaybackList playbackList = (PlaybackList) holder;
            playbackList.bindData(records.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setListener(OnPlaybackClickListener listener) {
        this.listener = listener;
    }

    class PlaybackList extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_course)
        ImageView ivCourse;
        @Bind(R.id.tv_step_name)
        TextView tvStepName;
        @Bind(R.id.tv_duration_action)
        TextView tvDurationAction;
        @Bind(R.id.tv_play_sum)
        TextView tvPlaySum;
        @Bind(R.id.tv_is_vip)
        TextView tvIsVip;

        public PlaybackList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(final PlaybackListBean.DataBean.LiveRecordsBean record, final int position) {
            // For a null record nothing below runs, so a recycled row keeps whatever the previous
            // bind put in its views.
            if (ObjectUtils.isNotNull(record)) {
                if (ObjectUtils.isNotNull(record.getPicture())) {
                    ImageLoader.loadImage(context, ivCourse, record.getPicture(), R.drawable.defaultdiagram2);
                } else {
                    ivCourse.setImageResource(R.drawable.defaultdiagram2);
                }
                if (ObjectUtils.isNotNull(record.getRoomName())) {
                    tvStepName.setText(record.getRoomName());
                } else {
                    tvStepName.setText("");
                }
                // Only a value of exactly 1 shows the VIP label. Any other value hides it, and
                // GONE also frees its layout space.
                if (record.getNeedVip() == 1) {
                    tvIsVip.setVisibility(View.VISIBLE);
                } else {
                    tvIsVip.setVisibility(View.GONE);
                }
                // The description, a space, the minutes and "分钟" are joined. For example, describe
                // "Run" with liveDuration 30 gives "Run 30分钟".
                tvDurationAction.setText(record.getDescribe() + " " + record.getLiveDuration() + "分钟");
                tvPlaySum.setText(record.getPlayBackTime() + " 次播放");
                // A new handler is set on each bind and replaces the earlier one, so a tap always
                // reports the record bound most recently.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPlaybackClick(record);
                    }
                });
            }
        }
    }

    /**
     * Callback for row taps. It receives the tapped record object.
     */
    public interface OnPlaybackClickListener {
        void onPlaybackClick(PlaybackListBean.DataBean.LiveRecordsBean record);
    }
}
