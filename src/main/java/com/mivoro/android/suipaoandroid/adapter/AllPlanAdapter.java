/*
 * RecyclerView adapter that shows one row per plan in the list it is given. Each row is inflated
 * from one layout and filled by AllPlanViewHolder. The list is kept by reference, so the item
 * count and the rows follow the caller's list. Tapping a row has the hosting activity open
 * PlanDetailFragment with the type "plan" and that plan's id.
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
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ImageLoader;

import java.util.List;

/*
*   全部计划 适配器
* */
public class AllPlanAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so a null list throws on the first size
     * call.
     */
    private List<AllPlanListBean.DataBean> plans;
    private LayoutInflater inflater;

    public AllPlanAdapter(Context context, List<AllPlanListBean.DataBean> plans) {
        this.context = context;
        this.plans = plans;
        inflater=LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View itemView=inflater.inflate(R.layout.item_discovery_plan_all_plan,parent,false);
        return new AllPlanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates AllPlanViewHolder, so this check always passes and
        // position indexes plans directly.
        if (holder instanceof AllPlanViewHolder){
            ((AllPlanViewHolder) holder).bindData(plans.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    class AllPlanViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_plan_cover)
        ImageView ivPlanCover;
        @Bind(R.id.tv_plan_title)
        TextView tvPlanTitle;

        public AllPlanViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching $$ViewBinder class.
            ButterKnife.bind(this,itemView);
        }

        public void bindData(final AllPlanListBean.DataBean plan, int position) {

            // A null plan leaves the views untouched, so a recycled row keeps what was bound
            // before. An empty cover shows the default image and an empty name clears the title.
            if (ObjectUtils.isNotEmpty(plan)){
                if (ObjectUtils.isNotEmpty(plan.getPlanCover())){
                    // defaultdiagram3 is the default drawable passed to the loader, and it is the
                    // same image used when there is no cover.
                    ImageLoader.loadImage(context,ivPlanCover,plan.getPlanCover(),R.drawable.defaultdiagram3);
                } else {
                    ivPlanCover.setImageResource(R.drawable.defaultdiagram3);
                }

                if (ObjectUtils.isNotEmpty(plan.getPlanName()))
                    tvPlanTitle.setText(plan.getPlanName());
                else
                    tvPlanTitle.setText("");
                // Each rebind replaces the listener, so a tap opens the plan bound last. The
                // context must be a BaseFragmenActivity, or the cast throws ClassCastException on
                // click.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseFragmenActivity)context).start(PlanDetailFragment.newInstance("plan",plan.getId()));
                    }
                });

            }
        }
    }
}
