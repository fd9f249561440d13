/*
 * Lists plans as rows with a cover image and a name, and tapping a row opens PlanDetailFragment
 * for that plan's id. The constructor keeps the caller's list by reference, and onBindViewHolder
 * passes each item to the holder's bindData. The click handler casts the adapter's context to
 * BaseFragmenActivity to start the fragment, so the adapter must be built with a context of that
 * type.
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

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.AllPlanListBean;
import com.mivoro.android.suipaoandroid.fragment.newVersion.PlanDetailFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class MyPlanAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    private List<AllPlanListBean.DataBean> items;
    public MyPlanAdapter(Context context, List<AllPlanListBean.DataBean> items){
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =inflater.inflate(R.layout.item_discovery_plan_my_plan,parent,false);
        return new MyPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true for holders from onCreateViewHolder, which builds only MyPlanViewHolder.
        if(holder instanceof MyPlanViewHolder){
            ((MyPlanViewHolder)holder).bindData(items.get(position),position);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyPlanViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_plan_cover)
        ImageView ivPlanCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public MyPlanViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * An empty bean skips the whole bind, leaving the holder's earlier image, title and click
         * handler in place. An empty cover shows the default image and an empty name clears the
         * title.
         */
        public void bindData(final AllPlanListBean.DataBean bean, final int position){
            if(ObjectUtils.isNotEmpty(bean)){
                if(ObjectUtils.isNotEmpty(bean.getPlanCover())){
                    // Loads the cover path as given and passes defaultdiagram3, the same drawable
                    // that is set directly when the cover is empty.
                    ImageLoader.loadImage(context, ivPlanCover, bean.getPlanCover(),R.drawable.defaultdiagram3);
                }else{
                    ivPlanCover.setImageResource(R.drawable.defaultdiagram3);
                }
                if(ObjectUtils.isNotEmpty(bean.getPlanName())){
                    tvTitle.setText(bean.getPlanName());
                }else{
                    tvTitle.setText("");
                }

                // Each bind replaces the listener and captures this bean, so the id that opens
                // matches the row being shown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseFragmenActivity)context).start(PlanDetailFragment.newInstance("plan",bean.getId()));
                    }
                });
            }
        }
    }
}
