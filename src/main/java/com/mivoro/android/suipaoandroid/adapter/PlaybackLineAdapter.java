/*
 * Shows a short list of recorded live sessions in a RecyclerView, at most four rows, each from a
 * LiveRecordsBean. onCreateViewHolder inflates item_playback_live_line, and bind fills image,
 * headline, description and a VIP badge. A row tap opens VideoIJKFragment in "playback" mode
 * through the host activity. The context must therefore be a BaseFragmenActivity.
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
import com.mivoro.android.suipaoandroid.baen.PlaybackVideoBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class PlaybackLineAdapter extends RecyclerView.Adapter {
    private List<PlaybackVideoBean.DataBean.LiveRecordsBean> liveRecords;
    private Context context;
    private LayoutInflater inflater;

    public PlaybackLineAdapter(List<PlaybackVideoBean.DataBean.LiveRecordsBean> liveRecords, Context context) {
        this.liveRecords = liveRecords;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_playback_live_line, parent, false);

        return new PlaybackLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaybackLineViewHolder) {
            ((PlaybackLineViewHolder) holder).bind(liveRecords.get(position), position);
        }
    }

    /**
     * Caps the row count at four. Seven records give 4 rows and three records give 3, so records
     * past index 3 are never bound.
     */
    @Override
    public int getItemCount() {
        if (liveRecords.size() <= 4) {
            return liveRecords.size();
        } else {
            return 4;
        }
    }

    class PlaybackLineViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_is_vip)
        TextView tvIsVip;

        public PlaybackLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position is passed in but not used. Everything shown comes from record.
         */
        public void bind(final PlaybackVideoBean.DataBean.LiveRecordsBean record, int position) {
            if (ObjectUtils.isNotEmpty(record.getPicture())) {
                // Loads the picture with rounded corners, using 1dp converted to pixels with the
                // application context, and falls back to the default image otherwise.
                ImageLoader.loadRoundedImage(context, ivImg, ImageUrlHelper.getImageUrl(record.getPicture()),
                        DensityUtil.dp2px(MyApplication.getInstance(), 1.0F), R.drawable.defaultdiagram3);
            } else {
                ivImg.setImageResource(R.drawable.defaultdiagram3);
            }
            if (ObjectUtils.isNotEmpty(record.getHeadline())) {
                tvName.setText(record.getHeadline());
            } else {
                tvName.setText("");
            }
            if (ObjectUtils.isNotEmpty(record.getDescribe())) {
                tvSort.setText(record.getDescribe());
            } else {
                tvSort.setText("");
            }

            // Only a needVip of exactly 1 shows the badge. Both branches set visibility, so a
            // recycled row never keeps an earlier badge.
            if (record.getNeedVip() == 1){
                tvIsVip.setVisibility(View.VISIBLE);
            }else {
                tvIsVip.setVisibility(View.GONE);
            }

            // The listener is set on each bind, so it reads the record now shown in this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player opens only when both the replay URL and the picture are
                    // non-empty. Otherwise the tap does nothing. The record's id, URL, coach id,
                    // room name, picture and VIP flag are passed on.
                    if (ObjectUtils.isNotEmpty(record.getReplayUrl()) && ObjectUtils.isNotEmpty(record.getPicture())) {
                        ((BaseFragmenActivity) context).start(VideoIJKFragment.newInstance(
                                "playback", record.getId(), record.getReplayUrl(), record.getCoachId(), record.getRoomName(),record.getPicture(),record.getNeedVip())
                        );
                    }
                }
            });
        }
    }
}
