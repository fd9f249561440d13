/*
 * Lists cost records and reports taps to a listener registered on the adapter. onCreateViewHolder
 * inflates item_history_use. onBindViewHolder passes the record at the position to the holder's
 * bindData. bindData fills the time, sn, cost and duration texts, then attaches a click handler
 * that forwards the record to the OnItemClickListener set through setOnItemClickListener.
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
import com.mivoro.android.suipaoandroid.baen.CostRecordBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

/**
 * Declared without a holder type, so holders arrive as RecyclerView.ViewHolder and must be cast
 * before use.
 */
public class HistoryListAdapter extends RecyclerView.Adapter {
    private List<CostRecordBean.DataBean.RecordsBean> records;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public HistoryListAdapter(List<CostRecordBean.DataBean.RecordsBean> records, Context context) {
        this.records = records;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.item_history_use,viewGroup,false);
        return new HistoryListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // onCreateViewHolder only ever creates HistoryListViewHolder, so this check passes for
       // every holder created by this adapter.
       if(holder instanceof HistoryListViewHolder){
           ((HistoryListViewHolder) holder).bindData(records.get(position),position);
       }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class HistoryListViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_id_value)
        TextView tvIdValue;
        @Bind(R.id.tv_cost_value)
        TextView tvCostValue;
        @Bind(R.id.tv_duration_value)
        TextView tvDurationValue;
        /**
         * Kept so that bindData can attach the click handler to the whole row.
         */
        private final View rootView;

        public HistoryListViewHolder( View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this,rootView);
        }

        void bindData(CostRecordBean.DataBean.RecordsBean records,int position) {
            // Each field is written when it is non-null and cleared otherwise. getCostPrice is
            // converted with String.valueOf before it is shown.
            if(ObjectUtils.isNotNull(records.getCostTime())){
                tvTime.setText(records.getCostTime());
            } else {
                tvTime.setText("");
            }
            if(ObjectUtils.isNotNull(records.getSn())){
                tvIdValue.setText(records.getSn());
            } else {
                tvIdValue.setText("");
            }
            if(ObjectUtils.isNotNull(records.getCostPrice())){
                tvCostValue.setText(String.valueOf(records.getCostPrice()));
            }
            if(ObjectUtils.isNotNull(records.getDurationName())){
                tvDurationValue.setText(records.getDurationName());
            } else {
                tvDurationValue.setText("");
            }
            // The handler reads the adapter's listener field at click time, so
            // setOnItemClickListener must be called before any row is tapped. A listener set later
            // still applies to rows that are already bound.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(records);
                }
            });
        }

    }
    /**
     * Replaces any earlier listener; since the field is read on each click, every row uses the
     * newest one.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
    /**
     * Receives the record object of the tapped row.
     */
    public interface OnItemClickListener{
        void onItemClick(CostRecordBean.DataBean.RecordsBean records);
    }
}
