/*
 * Builds the outer list of basic-course categories. Each row shows the category name, a nested
 * two-column grid of its videos and a next arrow that opens the full category in
 * BasicVideoFragment. BasicCourseFragment owns the list passed in here, refills it in place and
 * calls notifyDataSetChanged, so this adapter reads the current contents through the same
 * reference. Each bind creates a new BasicCourseLineAdapter, which shows no more than four of the
 * category's videos.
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

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.BasicCourseBean;
import com.mivoro.android.suipaoandroid.fragment.BasicVideoFragment;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BaseFragmenActivity;

import java.util.List;

public class BasicCourseOutAdapter extends RecyclerView.Adapter {
    private List<BasicCourseBean.DataBean> items;
    private Context context;
    private LayoutInflater inflater;

    public BasicCourseOutAdapter(List<BasicCourseBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the outer row layout, which holds the nested RecyclerView that bindItem fills.
        View itemView = inflater.inflate(R.layout.item_playback_live_out,parent,false);
        return new BasicCoursrViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BasicCoursrViewHolder) {
            ((BasicCoursrViewHolder) holder).bindItem(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // One row per category, with no cap, unlike the inner adapter.
        return items.size();
    }

    class BasicCoursrViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.civ_user_header)
        CircleImageView civUserHeader;
        @Bind(R.id.tv_coach_name)
        TextView tvCoachName;
        @Bind(R.id.iv_next)
        ImageView ivNext;
        @Bind(R.id.rv_playback_video)
        RecyclerView rvPlayback;
        public BasicCoursrViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 填充数据
         * @param item
         * @param position
         */
        public void bindItem(final BasicCourseBean.DataBean item, int position){
            // The avatar view is hidden on every category row.
            civUserHeader.setVisibility(View.GONE);
            // If the name is empty, the row keeps whatever text it showed before.
            if (ObjectUtils.isNotEmpty(item.getTypeName())){
                tvCoachName.setText(item.getTypeName());
            }
            // The nested grid and adapter are built only when the category has videos. A row with
            // none has its grid cleared.
            if (ObjectUtils.isNotEmpty(item.getBasicsVideos())&&item.getBasicsVideos().size()>0){
                // For example, a category with 6 videos gets a grid of 2 columns, and the inner
                // cap of four gives two rows.
                BasicCourseLineAdapter adapter = new BasicCourseLineAdapter(item.getBasicsVideos(), context);
                // A new layout manager is set on every bind, because a recycled row may already
                // hold one from an earlier category.
                rvPlayback.setLayoutManager(new GridLayoutManager(context,2));
                rvPlayback.setAdapter(adapter);
            } else {
                rvPlayback.setAdapter(null);
            }
            ivNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseFragmenActivity)context).start(BasicVideoFragment.newInstance(item.getTypeName(),item.getId()));
                }
            });
        }
    }

}
