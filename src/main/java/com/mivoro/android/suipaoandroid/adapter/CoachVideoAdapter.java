/*
 * RecyclerView adapter that shows live-class replay records, one row per LiveRecords entry, using
 * the row layout shared with BasicVideoAdapter. Each bind sets the headline, the description, a
 * rounded cover and a VIP badge. Tapping a row opens VideoIJKFragment in "playback" mode through
 * the hosting BaseFragmenActivity, passing along the record's replay details. Rows whose replay
 * URL is empty do nothing on tap.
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
import com.mivoro.android.suipaoandroid.baen.CoachVideoBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;

import java.util.List;

/*
*   回放-直播课回放的适配器
* */
public class CoachVideoAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference and indexed by position, so it must be non-null and every entry must be
     * non-null, because bindData does not check for null.
     */
    private List<CoachVideoBean.DataBean.LiveRecords> records;
    private Context context;
    private LayoutInflater inflater;

    public CoachVideoAdapter(List<CoachVideoBean.DataBean.LiveRecords> records, Context context) {
        this.records = records;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=inflater.inflate(R.layout.item_playback_live_line,parent,false);
        return new CoachViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // CoachViewHolder is the only type onCreateViewHolder returns, so this branch always runs.
        if (holder instanceof CoachViewHolder){
            ((CoachViewHolder) holder).bindData(records.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class CoachViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_is_vip)
        TextView tvIsVip;

        public CoachViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(final CoachVideoBean.DataBean.LiveRecords record, int position) {

            // Every text field is cleared when its value is empty, so a recycled row never keeps
            // the previous record's headline or description.
            if (ObjectUtils.isNotEmpty(record.getHeadline())){
                tvName.setText(record.getHeadline());
            }else{
                tvName.setText("");
            }

            if (ObjectUtils.isNotEmpty(record.getDescribe())){
                tvSort.setText(record.getDescribe());
            }else{
                tvSort.setText("");
            }

            if (ObjectUtils.isNotEmpty(record.getPicture())){
                // The picture is resolved through ImageUrlHelper and drawn with corners rounded by
                // 2dp in pixels. defaultdiagram3 is the default drawable, and it is also shown
                // when there is no picture.
                ImageLoader.loadRoundedImage(context,ivImg,
                        ImageUrlHelper.getImageUrl(record.getPicture()),
                        DensityUtil.dp2px(MyApplication.getInstance(),2.0F),
                        R.drawable.defaultdiagram3);
            }else{
                ivImg.setImageResource(R.drawable.defaultdiagram3);
            }

            // Only a needVip value of exactly 1 shows the badge; 0 or any other value hides it.
            if (record.getNeedVip()==1){
                tvIsVip.setVisibility(View.VISIBLE);
            }else{
                tvIsVip.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind. A tap starts playback only when the replay
            // URL is non-empty, and it passes the id, URL, coach id, room name, picture and
            // needVip in that order. The context must be a BaseFragmenActivity, or the cast
            // throws.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjectUtils.isNotEmpty(record.getReplayUrl())){
                        ((BaseFragmenActivity)context).start(VideoIJKFragment.newInstance("playback",
                                record.getId(),
                                record.getReplayUrl(),record.getCoachId(),
                                record.getRoomName(),record.getPicture(),
                                record.getNeedVip()));
                    }
                }
            });
        }
    }
}
