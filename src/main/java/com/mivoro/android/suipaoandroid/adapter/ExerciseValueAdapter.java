/*
 * Shows per-item run data as rows with a step count and, optionally, a date. The adapter inflates
 * one row layout per holder and binds the item at each position. The filterDate field is shared by
 * all holders through the adapter. When it is set, every row hides its date, and when it is null,
 * each row shows the month and day taken from the item's date string.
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
import com.mivoro.android.suipaoandroid.baen.RunDataBean;

import java.util.List;

public class ExerciseValueAdapter extends RecyclerView.Adapter<ExerciseValueAdapter.ExerciseValueViewHolder> {
    private List<RunDataBean.DataBean> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null means rows show their own date. Any non-null value hides the date column, and its
     * contents are never read.
     */
    private String filterDate;

    public ExerciseValueAdapter(Context context, List<RunDataBean.DataBean> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ExerciseValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_exercise_data, parent, false);
        return new ExerciseValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExerciseValueViewHolder holder, int position) {
        holder.bindItem(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only rows bound after this call see the new value. This method does not refresh rows already
     * on screen.
     */
    public void setFilterDate(String filterDate) {
        this.filterDate = filterDate;
    }

    class ExerciseValueViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_exercise)
        TextView tvExercise;
        @Bind(R.id.tv_exercise_step_num)
        TextView tvExerciseStrpNum;
        @Bind(R.id.tv_time)
        TextView tvTime;
        private final View rootView;

        public ExerciseValueViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        void bindItem(RunDataBean.DataBean item, int position) {
            // String.valueOf turns the step value into text, so a null object reference shows as
            // "null".
            tvExerciseStrpNum.setText(String.valueOf(item.getStep()));

            if (filterDate != null) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                // The date string is split on "-", and parts 1 and 2 are taken as month and day
                // exactly as written, so leading zeros stay. A string with fewer than three parts
                // throws ArrayIndexOutOfBoundsException.
                tvTime.setText(item.getD().split("-")[1]+"月"+item.getD().split("-")[2]+"日");
            }
        }

    }
}
