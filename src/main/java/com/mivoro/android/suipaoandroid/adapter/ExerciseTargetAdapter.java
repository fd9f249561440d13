/*
 * Shows a list of running targets, each with a date range, a progress bar and a status line. The
 * adapter inflates one row layout per holder and passes the target at each position to bindTarget.
 * bindTarget fills the date range only when both dates are present. It sets the progress and the
 * status only when both the completed and the target amounts are present. Fields whose inputs are
 * missing are left as the recycled row last had them.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.TargetListBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.Date;
import java.util.List;

public class ExerciseTargetAdapter extends RecyclerView.Adapter<ExerciseTargetAdapter.ExerciseTargetViewHolder> {
    private List<TargetListBean.DataBean.RunTarget> targets;
    private LayoutInflater inflater;
    private Context context;

    public ExerciseTargetAdapter(Context context, List<TargetListBean.DataBean.RunTarget> targets) {
        this.context = context;
        this.targets = targets;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ExerciseTargetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_exercise_target, parent, false);
        return new ExerciseTargetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExerciseTargetViewHolder holder, int position) {
        // Each row depends only on its own target, so one element is passed.
        holder.bindTarget(targets.get(position), position);
    }

    @Override
    public int getItemCount() {
        return targets.size();
    }

    class ExerciseTargetViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.pb_target)
        ProgressBar pbTarget;
        @Bind(R.id.tv_target_status)
        TextView tvTargetStatus;

        public ExerciseTargetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindTarget(TargetListBean.DataBean.RunTarget target, int position) {
            // Both dates must be non-empty, or the time text is not changed.
            if(ObjectUtils.isNotEmpty(target.getStartDate())&&ObjectUtils.isNotEmpty(target.getEndDate())){
                Date start = DateUtils.parseDateTime(target.getStartDate());
                Date end = DateUtils.parseDateTime(target.getEndDate());
                tvTime.setText(DateUtils.formatRange(start, end));
            }
            if(ObjectUtils.isNotEmpty(target.getComplete())&&ObjectUtils.isNotEmpty(target.getTarget())){
                // The ratio is computed in float and scaled to a whole percent. A completed amount
                // of 3 against a target of 4 gives 0.75, which becomes 75. If a zero target gets
                // past the check, 3/0 gives Infinity, which casts to Integer.MAX_VALUE, and 0/0
                // gives NaN, which casts to 0.
                float v = (float)target.getComplete()*1.0f/((float)target.getTarget()*1.0f);
                // The cast truncates, so 99.9 percent becomes 99 and still counts as not achieved.
                int t =(int)(100*v);
                pbTarget.setProgress(t);
                // A target counts as met at 100 percent or more, so overshooting still shows as
                // achieved.
                if(t>=100){
                    tvTargetStatus.setText("任务达成");
                    return;
                }else{
                    tvTargetStatus.setText("未达成");
                    return;
                }
            }
        }
    }
}
