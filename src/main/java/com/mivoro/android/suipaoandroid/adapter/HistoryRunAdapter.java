/*
 * Builds a RecyclerView of run-history rows inflated from item_run_history, and binds five views
 * per holder with ButterKnife. The row count is fixed by getItemCount. bindData writes nothing
 * into the views, so each row shows the layout's own content.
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

import java.util.List;

public class HistoryRunAdapter extends RecyclerView.Adapter<HistoryRunAdapter.HistoryRunViewHolder> {
    private List<String> items;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Stores the list and the context; the inflater used by onCreateViewHolder is built from the
     * context.
     */
    public HistoryRunAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public HistoryRunViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_run_history,parent,false);
        return new HistoryRunViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryRunViewHolder holder, int position) {
        holder.bindData(position);
    }

    // Always ten rows, independent of items
    @Override
    public int getItemCount() {
        return 10;
    }

    class HistoryRunViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.iv_next)
        ImageView ivNext;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_code_value)
        TextView tvCodeValue;
        @Bind(R.id.tv_duration_value)
        TextView tvDurationValue;
        @Bind(R.id.tv_expend_value)
        TextView tvExpendValue;
        public HistoryRunViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
        void bindData(int position){

        }
    }
}
