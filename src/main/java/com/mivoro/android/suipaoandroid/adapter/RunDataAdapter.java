/*
 * Shows run records as rows of a date, a chart bar and a duration, and lets the user pick one bar
 * when selection is on. The adapter keeps its own copy of the records, plus one maximum duration
 * that is handed to every bar. setData replaces both and redraws. On a tap, the holder recolors
 * all records and redraws, then passes the record, its position, the full list and the maximum to
 * the listener.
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
import com.mivoro.android.suipaoandroid.widget.ChartView;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class RunDataAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the adapter's own list: the constructor and setData copy into it, so later edits to
     * a caller's list do not reach the rows.
     */
    private List<RunDataBean.DataBean> dataList = new ArrayList<>();
    private boolean selectable = true;
    private OnRunDataClickListener listener;
    /**
     * This stays zero until setData supplies a value, because the constructor does not set it.
     */
    private int maxDuration;

    public RunDataAdapter(List<RunDataBean.DataBean> dataList, Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list leaves the adapter empty instead of failing.
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_run_data, parent, false);
        RunDataViewHolder holder = new RunDataViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RunDataViewHolder) {
            ((RunDataViewHolder) holder).bindData(dataList.get(position), position);
        }
    }

    /**
     * Unlike the constructor, this method needs a non-null list, because addAll is called on it
     * directly.
     */
    public void setData(List<RunDataBean.DataBean> dataList, int maxDuration) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.maxDuration = maxDuration;
        for (int i = 0; i < this.dataList.size(); i++) {
        }
        notifyDataSetChanged();
    }

    /**
     * The flag is read when a row is bound, so a change shows only on rows bound afterwards; this
     * method does not notify the adapter.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class RunDataViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        @Bind(R.id.tv_data)
        TextView tvData;
        @Bind(R.id.view_chart)
        ChartView viewChart;
        @Bind(R.id.tv_duration)
        TextView tvDuration;

        public RunDataViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        void bindData(final RunDataBean.DataBean item, final int position) {
            if (ObjectUtils.isNotEmpty(item.getDate())) {
                tvData.setText(item.getDate());
            } else {
                tvData.setText("");
            }
            // Each row's chart receives the shared maxDuration alongside its own duration.
            viewChart.setValues(maxDuration, item.getDuration());
            viewChart.setColor(item.getColor());
            // A zero duration leaves the label blank; otherwise the number is shown as is, so 25
            // becomes "25".
            if (item.getDuration() == 0) {
                tvDuration.setText("");
            } else {
                tvDuration.setText(String.valueOf(item.getDuration()));
            }
            if (selectable) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Records whose getD() value is empty ignore taps.
                        if (ObjectUtils.isNotEmpty(item.getD())) {
                            // "f" marks the selected bar, "t" all others
                            for (int i = 0; i < dataList.size(); i++) {
                                // With three records and a tap on position 1, the colors become t,
                                // f, t.
                                if (i == position) {
                                    dataList.get(i).setColor("f");
                                } else {
                                    dataList.get(i).setColor("t");
                                }
                            }
                            // Redrawing every row shows the new colors before the listener is told
                            // of the selection.
                            notifyDataSetChanged();
                            listener.onDataClick(item, position, dataList, maxDuration);
                        }
                    }
                });
            }
        }
    }

    public void setOnDataClickListener(OnRunDataClickListener listener) {
        this.listener = listener;
    }

    public interface OnRunDataClickListener {
        void onDataClick(RunDataBean.DataBean data, int position, List<RunDataBean.DataBean> dataList, int maxDuration);
    }
}
