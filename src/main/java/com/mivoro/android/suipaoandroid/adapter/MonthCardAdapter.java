/*
 * Shows month-card offers in a RecyclerView as a single-choice list and reports which card is
 * chosen. setDataList swaps in a new list. The payload-aware onBindViewHolder fills each row with
 * the price, the number of days, the struck-through original price and the discount, and checks
 * the row when its position equals selectedPosition. Tapping a row checks it directly, requests a
 * payload refresh of the previously selected row so that only its check state is cleared, and then
 * moves selectedPosition. getSelectedCard reads the chosen item from the same shared list and
 * position.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.MonthCardBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthCardAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    public interface StringCallback {
        void onResult(String result);
    }
    /**
     * Holds only the most recently computed value. Each full bind overwrites it, and it is used
     * only for that row's label.
     */
    private int discount;
    /**
     * Starts at 0, so the first card counts as selected before any tap. The click handler and
     * getSelectedCard treat -1 as no selection, but nothing here sets -1.
     */
    private int selectedPosition = 0;
    private List<MonthCardBean.DataBean> dataList = new ArrayList<>();
    public MonthCardAdapter(Context context) {

        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * A list that ObjectUtils.isNotEmpty rejects is ignored and the current list stays shown. The accepted
     * list is kept by reference, not copied.
     */
    public void setDataList(List<MonthCardBean.DataBean> auxiliary) {
        if(!ObjectUtils.isNotEmpty(auxiliary)){
            return;
        }
        this.dataList = auxiliary;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_card_month, parent, false);
        return new MonthCardViewHolder(view);

    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, and that overload
     * is overridden to do all of the binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position, List payloads) {
        final MonthCardViewHolder viewHolder = (MonthCardViewHolder) holder1;
        // A non-empty payload comes from notifyItemChanged(prev, 0) in the click handler. The
        // row's text is already set, so only the two check states are refreshed.
        if (!payloads.isEmpty()) {
            // Partial refresh: only the selection state changes
            viewHolder.cbCard.setChecked(selectedPosition == position);
            viewHolder.tvCbDays.setChecked(selectedPosition == position);
        } else {
            MonthCardBean.DataBean item = dataList.get(position);
            viewHolder.cbCard.setText(item.getPrice() + "元");
            // Each timeSpan unit counts as 30 days, so a timeSpan of 3 shows "90天".
            int num = item.getTimeSpan()*30;
            viewHolder.tvCbDays.setText(num + "天");
            viewHolder.tvOriginalPrice.setText(item.getComment() + "元");
            // ORs in the strike-through flag, which crosses out the original price while keeping
            // the paint's other flags.
            viewHolder.tvOriginalPrice.getPaint().setFlags(viewHolder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Both price and comment must parse as integers, otherwise parseInt throws. For
            // example, price 24 and comment 30 give k = 0.8, discount = round(8.0) = 8, and the
            // label "8折".
            int d = Integer.parseInt(item.getPrice());
            float k = (d*1.0f)/(Integer.parseInt(item.getComment()) * 1.0f);
            discount = Math.round(10*k);
            // A ratio that rounds to 10 counts as no discount, so both labels are hidden. For
            // example, 29/30 ≈ 0.967 becomes 9.67, which rounds to 10.
            if(discount == 10){
                viewHolder.tvDiscount.setVisibility(View.GONE);
                viewHolder.tvOriginalPrice.setVisibility(View.GONE);
            }else{
                viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                viewHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
                viewHolder.tvDiscount.setText(discount + "折");
            }

            viewHolder.cbCard.setChecked(selectedPosition == position);
            viewHolder.tvCbDays.setChecked(selectedPosition == position);
        }
        // The listener is replaced on every bind, payload binds included, and it captures the
        // position of this bind.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != position) {
                    int prev = selectedPosition;
                    // Checks the tapped row in place rather than notifying it, so only the old row
                    // needs a refresh.
                    viewHolder.cbCard.setChecked(true);
                    viewHolder.tvCbDays.setChecked(true);
                    if (prev != -1) {
                        // Uncheck the previously selected item via a payload refresh
                        notifyItemChanged(prev, 0);
                    }
                    // This is set after the notify call, and the payload rebind runs later during
                    // layout. By then selectedPosition already points at the new row, so the old
                    // row compares as unchecked.
                    selectedPosition = position;

                }
            }
        });

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns null when the list is empty or when selectedPosition is -1. Otherwise it returns the
     * card at selectedPosition.
     */
    public MonthCardBean.DataBean getSelectedCard() {
        if (dataList.size() > 0 && selectedPosition != -1) {
            return dataList.get(selectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, so the fields are set before
     * any onBindViewHolder call uses them.
     */
    class MonthCardViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        @Bind(R.id.cb_card)
        CheckBox cbCard;
        @Bind(R.id.tv_cb_days)
        CheckBox tvCbDays;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.view)
        View view;
        MonthCardViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }
}
