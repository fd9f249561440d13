/*
 * Lists the movement breakdown of a video, one row per LiveMoveResolvesBean, showing the move
 * name, speed, slope and duration. The constructor keeps the caller's list by reference.
 * getItemCount and onBindViewHolder read that list directly, so edits to it appear once the
 * adapter is notified. onCreateViewHolder inflates the row and binds its views through
 * ButterKnife, and onBindViewHolder hands the item at each position to the holder's bindData.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.VideoInfoBean;
import com.mivoro.android.suipaoandroid.widget.font.FontTextView;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class MotionBreakAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it.
     */
    private List<VideoInfoBean.DataBean.LiveMoveResolvesBean> items;
    public MotionBreakAdapter(Context context, List<VideoInfoBean.DataBean.LiveMoveResolvesBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_motion_break, parent, false);
        return new MotionBreakViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // This check passes for every holder this adapter makes, since onCreateViewHolder returns
        // only MotionBreakViewHolder.
        if(holder instanceof  MotionBreakViewHolder){
            ((MotionBreakViewHolder)holder).bindData(items.get(position),position);
        }
    }

    @Override
    public int getItemCount(){
        return items.size();
    }



    class MotionBreakViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_motion_name)
        TextView tvMotionName;
        @Bind(R.id.tv_velocity)
        FontTextView tvVelocity;
        @Bind(R.id.tv_gradient)
        FontTextView tvGradient;
        @Bind(R.id.tv_duration)
        FontTextView tvDuration;
        /**
         * ButterKnife.bind fills the four annotated fields from view, so they are ready before
         * bindData writes to them.
         */
        public MotionBreakViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * The name is only written when getMove() is non-empty. Otherwise the name is
         * cleared. Values get units appended as is, e.g. speed 8 shows "8km/h", slope
         * 2 shows "2%" and duration 30 shows "30分钟".
         */
        public void bindData(VideoInfoBean.DataBean.LiveMoveResolvesBean bean, int position){
            if(ObjectUtils.isNotEmpty(bean.getMove())){
                tvMotionName.setText(bean.getMove());
            } else {
                tvMotionName.setText("");
            }
            tvVelocity.setText(bean.getSpeed() + "km/h");
            tvGradient.setText(bean.getSlope() + "%");
            tvDuration.setText(bean.getDuration() + "分钟");


        }
    }


}
