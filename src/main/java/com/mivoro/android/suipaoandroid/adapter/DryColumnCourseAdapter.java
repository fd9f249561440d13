/*
 * Shows one column's course entries in a RecyclerView, using one of two row styles fixed at
 * construction. When drygoods is true, every row is an article row (item_drygoods_article,
 * IsDrygoods) with a read count. Otherwise every row is a video row (item_video_content,
 * NoDrygoods) with a duration and play count. onCreateViewHolder picks the holder from that flag,
 * and onBindViewHolder checks the same flag and the holder's type before binding the entry at the
 * position. Both holders report a tap on the whole row to the DryColumnClickListener given to
 * setListener.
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
import com.mivoro.android.suipaoandroid.baen.DryColumnCourseBean;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class DryColumnCourseAdapter extends RecyclerView.Adapter {
    //是否是干货专栏
    private final boolean drygoods;
    /**
     * Kept by reference; its size is the row count.
     */
    private List<DryColumnCourseBean.DataBean> data;
    private Context context;
    private LayoutInflater inflater;

    public DryColumnCourseAdapter(boolean drygoods,List<DryColumnCourseBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        this.drygoods = drygoods;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is ignored because the flag alone decides the layout, so all rows share one
        // holder type.
        if (drygoods){
            View inflate = inflater.inflate(R.layout.item_drygoods_article, parent, false);
            viewHolder = new IsDrygoods(inflate);
        }else {
            View inflate = inflater.inflate(R.layout.item_video_content, parent, false);
            viewHolder = new NoDrygoods(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (drygoods){
            // Since the flag is final and every created holder follows it, this check only guards
            // the cast.
            if (holder instanceof IsDrygoods){
                ((IsDrygoods) holder).bind(data.get(position),position);
            }
        }else {
            if (holder instanceof NoDrygoods){
                ((NoDrygoods) holder).bind(data.get(position),position);
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class IsDrygoods extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_step_cover)
        ImageView ivStepCover;
        @Bind(R.id.tv_step_name)
        TextView tvStepName;
        @Bind(R.id.tv_duration_action)
        TextView tvDurationAction;
        @Bind(R.id.tv_play_sum)
        TextView tvPlaySum;
        public IsDrygoods(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @SuppressLint("SetTextI18n")
        public void bind(final DryColumnCourseBean.DataBean data, int position){
            // A null or empty entry skips all updates, so the row keeps whatever a previous bind
            // set.
            if (ObjectUtils.isNotEmpty(data)){
                // Without a cover URL no load is started and the placeholder is shown instead.
                if (ObjectUtils.isNotEmpty(data.getCoverImg())){
                    ImageLoader.loadImage(context,ivStepCover,data.getCoverImg(),R.drawable.defaultdiagram2);
                }else {
                    ivStepCover.setImageResource(R.drawable.defaultdiagram2);
                }
                // Title and explain are written only when non-empty, so an empty value leaves the
                // text a recycled row held before.
                if (ObjectUtils.isNotEmpty(data.getTitle())){
                    tvStepName.setText(data.getTitle());
                }
                if (ObjectUtils.isNotEmpty(data.getExplain())){
                    tvDurationAction.setText(data.getExplain());
                }
                // Example: clicks 58 gives "58 次阅读".
                tvPlaySum.setText(""+data.getClicks()+" 次阅读");
                // Re-attached on each bind so a recycled row reports its current entry; listener
                // must be set before any tap.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDryColumnClick(data);
                    }
                });
            }
        }
    }
    /**
     * Video-style row: it follows the same pattern as IsDrygoods but builds tvDurationAction from
     * describe and duration and labels the count as plays.
     */
    class NoDrygoods extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_course)
        ImageView ivCourse;
        @Bind(R.id.tv_step_name)
        TextView tvStepName;
        @Bind(R.id.tv_duration_action)
        TextView tvDurationAction;
        @Bind(R.id.tv_play_sum)
        TextView tvPlaySum;
        public NoDrygoods(View itemView)  {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @SuppressLint("SetTextI18n")
        public void bind(final DryColumnCourseBean.DataBean data, int position){
            if (ObjectUtils.isNotEmpty(data)){
                if (ObjectUtils.isNotEmpty(data.getCoverImg())){
                    ImageLoader.loadImage(context,ivCourse,data.getCoverImg(),R.drawable.defaultdiagram2);
                }else {
                    ivCourse.setImageResource(R.drawable.defaultdiagram2);
                }
                if (ObjectUtils.isNotEmpty(data.getTitle())){
                    tvStepName.setText(data.getTitle());
                }
                if (ObjectUtils.isNotEmpty(data.getDescribe())){
                    // Example: describe "Core" with duration 20 gives "Core 20分钟"; the text is set
                    // only when describe is non-empty, whatever duration holds.
                    tvDurationAction.setText(data.getDescribe()+" "+data.getDuration()+"分钟");
                }
                // Example: clicks 75 gives "75 次播放".
                tvPlaySum.setText(""+data.getClicks()+" 次播放");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDryColumnClick(data);
                    }
                });
            }
        }
    }
    public interface  DryColumnClickListener{
        void onDryColumnClick(DryColumnCourseBean.DataBean dataBean);
    }
    /**
     * Null until setListener is called, and both row holders call it on a tap.
     */
    private DryColumnClickListener listener;
    public void setListener(DryColumnClickListener listener){
        this.listener = listener;
    }
}
