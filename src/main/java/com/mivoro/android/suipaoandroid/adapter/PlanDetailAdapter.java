/*
 * Lists the steps of a plan in a RecyclerView, one item_plan_detail row per
 * ArticlePlanDetailListBean. onBindViewHolder passes each entry to PlanDetail.bind, which shows
 * cover, day number, title, explanation and play count. A tap on a row goes to the
 * OnDetailClickListener set with setOnDetailClickListener.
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
import com.mivoro.android.suipaoandroid.baen.PlanDetailBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class PlanDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept as given. Its size is the row count.
     */
    private List<PlanDetailBean.DataBean.ArticlePlanDetailListBean> detailList;

    /**
     * Null until setOnDetailClickListener runs, and row taps call it without a check, so it must
     * be set before a row can be tapped.
     */
    private OnDetailClickListener listener;

    public PlanDetailAdapter(Context context, List<PlanDetailBean.DataBean.ArticlePlanDetailListBean> detailList) {
        this.context = context;
        this.detailList = detailList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is unused.
        View view = inflater.inflate(R.layout.item_plan_detail, parent, false);

        return new PlanDetail(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlanDetail) {
            ((PlanDetail) holder).bind(detailList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return detailList.size();
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the whole step entry of the tapped row.
     */
    public interface OnDetailClickListener {
        void onDetailClick(PlanDetailBean.DataBean.ArticlePlanDetailListBean detail);
    }

    class PlanDetail extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_step_cover)
        ImageView ivStepCover;
        @Bind(R.id.tv_day)
        TextView tvDay;
        @Bind(R.id.tv_step_name)
        TextView tvStepName;
        @Bind(R.id.tv_duration_action)
        TextView tvDurationAction;
        @Bind(R.id.tv_play_sum)
        TextView tvPlanSum;


        public PlanDetail(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(final PlanDetailBean.DataBean.ArticlePlanDetailListBean detail, int position) {
            // When ObjectUtils reports the detail as empty, the row is cleared and its click
            // handler removed.
            if (ObjectUtils.isNotEmpty(detail)) {
                // Both branches set the image, so a recycled row never keeps an earlier cover.
                if (ObjectUtils.isNotEmpty(detail.getCoverImg())){
                    ImageLoader.loadImage(context,ivStepCover, ImageUrlHelper.getImageUrl(detail.getCoverImg()),
                            R.drawable.defaultdiagram3);
                } else {
                    ivStepCover.setImageResource(R.drawable.defaultdiagram3);
                }
                if (ObjectUtils.isNotEmpty(detail.getTitle())){
                    tvStepName.setText(detail.getTitle());
                } else {
                    tvStepName.setText("");
                }
                if (ObjectUtils.isNotEmpty(detail.getExplain())){
                    // Explanation and duration are joined with nothing between them and no unit.
                    // For example, "X" and 30 give "X30". The line is cleared when explanation is
                    // empty, even if duration is set.
                    tvDurationAction.setText(detail.getExplain()+detail.getDuration());
                } else {
                    tvDurationAction.setText("");
                }
                // The step order becomes the day label, so a stepSort of 3 shows "第3天".
                tvDay.setText("第"+detail.getStepSort()+"天");
                // Unlike the course cards, there is no space before the label, so 12 gives
                // "12次播放".
                tvPlanSum.setText(detail.getClicks()+"次播放");

                // The whole row is the click target. Each bind replaces the listener, so a tap
                // reports the step now shown.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDetailClick(detail);
                    }
                });
            } else {
                // Resets every view and removes the row click, so a recycled holder shows no data
                // or action from an earlier step.
                ivStepCover.setImageResource(R.drawable.defaultdiagram3);
                tvDay.setText("");
                tvStepName.setText("");
                tvDurationAction.setText("");
                tvPlanSum.setText("");
                itemView.setOnClickListener(null);
            }
        }
    }
}
