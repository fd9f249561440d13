/*
 * RecyclerView adapter that shows the basic videos from CoachVideoBean, one row per entry. It uses
 * the item_playback_live_line layout, which CoachVideoAdapter also uses. Each row shows a title
 * and a rounded cover image; the secondary line is filled in but then hidden.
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
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;

import java.util.List;

public class BasicVideoAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and indexed by position; getItemCount returns its size, so it must not be
     * null.
     */
    private List<CoachVideoBean.DataBean.BasicsVideosBean> videos;
    private Context context;
    private LayoutInflater inflater;

    public BasicVideoAdapter(List<CoachVideoBean.DataBean.BasicsVideosBean> videos, Context context) {
        this.videos = videos;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as CoachVideoAdapter, so both lists share the views bound by
        // BasicViewHolder.
        View itemView=inflater.inflate(R.layout.item_playback_live_line,parent,false);
        return new BasicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BasicViewHolder){
            ((BasicViewHolder) holder).bindData(videos.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class BasicViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.iv_img)
        ImageView ivImg;

        public BasicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindData(final CoachVideoBean.DataBean.BasicsVideosBean video, int position) {
            // video is used without a null check, so every list entry must be non-null.
            if (ObjectUtils.isNotEmpty(video.getTitle())){
                tvName.setText(video.getTitle());
            } else {
                tvName.setText("");
            }

            if (ObjectUtils.isNotEmpty(video.getApplication())){
                // Builds the application name, a space, the duration and 分钟; for example,
                // "Warm-up" with duration 10 gives "Warm-up 10分钟".
                tvSort.setText(video.getApplication() + " " +
                        video.getDuration()+"分钟");
            }

            // This runs on every bind, so the sort line stays hidden in these rows whatever text
            // was set above.
            tvSort.setVisibility(View.GONE);

            if (ObjectUtils.isNotEmpty(video.getPicture())){
                // The picture is turned into a full URL by ImageUrlHelper. The corners are rounded
                // by 2dp converted to pixels for the current density, and defaultdiagram3 is
                // passed as the default drawable.
                ImageLoader.loadRoundedImage(context,ivImg,
                        ImageUrlHelper.getImageUrl(video.getPicture()),
                        DensityUtil.dp2px(MyApplication.getInstance(),2.0F),
                        R.drawable.defaultdiagram3);
            } else {
                ivImg.setImageResource(R.drawable.defaultdiagram3);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ObjectUtils.isNotEmpty(video.getAddress())){
                    }
                }
            });



        }
    }
}
