/*
 * Shows up to four basic-course videos of one category as cards, each with a rounded picture, a
 * title and an application-plus-duration line; tapping a card opens the video in a VideoFragment.
 * BasicCourseOutAdapter creates one of these for each category row and passes in that category's
 * video list, which is stored by reference. onCreateViewHolder inflates a card and lets
 * ButterKnife fill its fields, and onBindViewHolder passes the item at that position to bindItem.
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
import com.mivoro.android.suipaoandroid.baen.BasicCourseBean;
import com.mivoro.android.suipaoandroid.fragment.VideoFragment;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BaseFragmenActivity;

import java.util.List;

public class BasicCourseLineAdapter extends RecyclerView.Adapter{

    private List<BasicCourseBean.DataBean.BasicsVideosBean> items;
    private Context context;
    private LayoutInflater inflater;
    public BasicCourseLineAdapter(List<BasicCourseBean.DataBean.BasicsVideosBean> items, Context context){
        this.items = items;
        this.context = context;
        // The inflater is built once from the context and reused for every card.
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself, but passing
        // parent still lets the layout's own layout parameters apply.
        View itemView = inflater.inflate(R.layout.item_playback_live_line,parent,false);
        return new BasicCourseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder this adapter creates passes this check.
        if (holder instanceof BasicCourseViewHolder){
            ((BasicCourseViewHolder) holder).bindItem(items.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Caps the count at four. A list of 7 gives 4, a list of 3 gives 3 and an empty list gives
        // 0, so positions never go above 3 and videos after the fourth are not shown here.
        if (items.size() >= 4) {
            count = 4;
        }else {
            count = items.size();
        }
        return count;
    }

    class BasicCourseViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_sort)
        TextView tvSort;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        public BasicCourseViewHolder(View itemView) {
            super(itemView);
            // Fills the three @Bind fields through the matching ViewBinder, which has to happen
            // before bindItem uses them.
            ButterKnife.bind(this,itemView);
        }

        /**
         * 填充数据
         * @param item
         * @param position
         */
        public void bindItem(final BasicCourseBean.DataBean.BasicsVideosBean item, int position){
            // Each view is written only when its value is non-empty, and otherwise keeps what it
            // last showed.
            if (ObjectUtils.isNotEmpty(item.getPicture())){
                // The corner radius is 2 dp converted to pixels for the current screen density.
                ImageLoader.loadRoundedImage(context,ivImg, ImageUrlHelper.getImageUrl(item.getPicture()), DensityUtil.dp2px(MyApplication.getInstance(),2.0F)
                ,R.drawable.defaultdiagram3);
            }
            if (ObjectUtils.isNotEmpty(item.getTitle())){
                tvName.setText(item.getTitle());
            }
            if (ObjectUtils.isNotEmpty(item.getApplication())){
                // For example, application "Core" with duration 15 gives "Core 15分钟". Only the
                // application is checked for emptiness, not the duration.
                tvSort.setText(item.getApplication()+" "+item.getDuration()+"分钟");
            }

            // Each bind sets a new listener, so the item captured in the closure is always the one
            // at the current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing when the video has no address. The context must be a
                    // BaseFragmenActivity or the cast throws; the new VideoFragment receives
                    // "basic_video", the id, address, title and both statuses, with null in the
                    // fourth and fifth slots.
                    if (ObjectUtils.isNotEmpty(item.getAddress())){
                        ((BaseFragmenActivity)context).start(VideoFragment.newInstance("basic_video",item.getId(),item.getAddress(),null,
                                null,item.getTitle(),item.getCollectStatus(),item.getAttentionStatus()));
                    }
                }
            });
        }
    }

}
