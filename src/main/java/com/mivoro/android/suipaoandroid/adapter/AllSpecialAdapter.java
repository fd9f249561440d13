/*
 * RecyclerView adapter that lists specials. It inflates one row layout for each item and fills it
 * through the AllPlan holder. The list is kept by reference, so the caller's list decides the
 * count and the content. Tapping a row opens PlanDetailFragment through the hosting
 * BaseFragmenActivity, with the type "special" and the special's id.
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
import com.mivoro.android.suipaoandroid.baen.AllSpecialListBean;
import com.mivoro.android.suipaoandroid.fragment.newVersion.PlanDetailFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ImageLoader;

import java.util.List;

/*
*   全部专项 适配器
* */
public class AllSpecialAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so a null list throws on the first size
     * call.
     */
    private List<AllSpecialListBean.DataBean> specials;
    private LayoutInflater inflater;

    public AllSpecialAdapter(Context context, List<AllSpecialListBean.DataBean> specials) {
        this.context = context;
        this.specials = specials;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView=inflater.inflate(R.layout.item_discovery_special_all_special,parent,false);
        // The holder named AllPlan is the only type this adapter creates, so the instanceof check
        // in onBindViewHolder always passes.
        return new AllPlan(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AllPlan){
            ((AllPlan) holder).bindData(specials.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return specials.size();
    }

    class AllPlan extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_special)
        ImageView ivSpecial;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_summary)
        TextView tvSummary;
        @Bind(R.id.tv_to_check)
        TextView tvToCheck;

        public AllPlan(View itemView) {
            super(itemView);
            // Fills ivSpecial, tvName, tvSummary and tvToCheck through the matching $$ViewBinder
            // class.
            ButterKnife.bind(this,itemView);
        }

        public void bindData(final AllSpecialListBean.DataBean special, int position) {

            // A null special skips everything. Each field is written only when it is non-empty; an
            // empty cover, name or summary leaves whatever the recycled view already shows,
            // because nothing sets a default here.
            if (ObjectUtils.isNotEmpty(special)){
                if (ObjectUtils.isNotEmpty(special.getSpecialCover())){
                    // defaultdiagram2 is passed as the default drawable, unlike the
                    // defaultdiagram3 used for plans.
                    ImageLoader.loadImage(context,ivSpecial,special.getSpecialCover(),R.drawable.defaultdiagram2);
                }

                if (ObjectUtils.isNotEmpty(special.getSpecialName()))
                    tvName.setText(special.getSpecialName());

                if (ObjectUtils.isNotEmpty(special.getSpecialSummary()))
                    tvSummary.setText(special.getSpecialSummary());

                //点击
                itemView.setOnClickListener(new View.OnClickListener() {
                    // The listener is replaced on each bind, so the tap uses the special bound
                    // last. The context must be a BaseFragmenActivity, or the cast throws on
                    // click.
                    @Override
                    public void onClick(View v) {
                        ((BaseFragmenActivity)context).start(PlanDetailFragment.newInstance("special",special.getId()));
                    }
                });
            }
        }
    }
}
