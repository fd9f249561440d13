/*
 * Shows membership-card offers in a RecyclerView as a single-choice list. Each row shows the sale
 * price, the days, the struck-through original price and the discount, and only one row is checked
 * at a time. selectedPosition holds the chosen row, starting at the first. Tapping another row
 * checks it at once and asks the previous row to rebind with a payload that updates only its
 * checks. getSelectedCard reads the current choice.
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
import com.mivoro.android.suipaoandroid.baen.VipListBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class VipListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private List<VipListBean.DataBean> cards;
    /**
     * Starts at 0, so the first card is preselected once cards arrive. A value of -1 is treated as
     * no choice by getSelectedCard and by the click handler.
     */
    private int selectedPosition = 0;
    private int selectedDiscount;

    public VipListAdapter(Context context) {
        this.context = context;
        cards = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setCards(List<VipListBean.DataBean> cards) {
        // A list that ObjectUtils reports empty is ignored, so the previous cards remain.
        // selectedPosition is not reset here, so it must stay below the new list's size.
        if (ObjectUtils.isNotEmpty(cards)) {
            this.cards = cards;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_card_month, parent, false);
        return new VipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public VipListBean.DataBean getSelectedCard(){
        if(cards.size()<=0||selectedPosition==-1)
            return null;
        return cards.get(selectedPosition);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        // An empty payload list means a full bind. A non-empty one, such as the 0 sent by the
        // click handler, refreshes only the checked state.
        super.onBindViewHolder(holder, position, payloads);
        final VipViewHolder viewHolder = (VipViewHolder) holder;

        if (payloads.isEmpty()) {
            final VipListBean.DataBean bean = cards.get(position);

            viewHolder.cbCard.setText(bean.getSale() + "元");
            viewHolder.tvCbDays.setText(bean.getDuration() + "天");

            viewHolder.tvOriginalPrice.setText(bean.getPrice() + "元");
            // ORs in the strike-through flag, which keeps the paint's other flags and stays
            // idempotent when a row is rebound.
            viewHolder.tvOriginalPrice.getPaint().setFlags(viewHolder.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            // Ends up holding the discount of whichever row was bound last, which may differ from
            // the selected card's discount.
            selectedDiscount = bean.getDiscount();

            // A discount of 10 hides both the discount label and the original price. A discount of
            // 8 shows 8折 beside the struck-through price.
            if(selectedDiscount == 10){
                viewHolder.tvDiscount.setVisibility(View.GONE);
                viewHolder.tvOriginalPrice.setVisibility(View.GONE);
            }else{
                viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                viewHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
                viewHolder.tvDiscount.setText( selectedDiscount + "折");
            }

            // Both checkboxes follow selectedPosition, which also clears a check left over on a
            // recycled row.
            viewHolder.cbCard.setChecked(selectedPosition == position);
            viewHolder.tvCbDays.setChecked(selectedPosition == position);
        }else{
            viewHolder.cbCard.setChecked(selectedPosition == position);
            viewHolder.tvCbDays.setChecked(selectedPosition == position);
        }

        // The listener captures this bind's position, and tapping the row that is already selected
        // does nothing.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != position) {
                    viewHolder.cbCard.setChecked(true);
                    viewHolder.tvCbDays.setChecked(true);
                    if (selectedPosition != -1) {
                        // The rebind runs on a later layout pass, after selectedPosition has moved
                        // to the new row, so the payload branch unchecks the old row.
                        notifyItemChanged(selectedPosition, 0);//改变先前视图
                    }
                    selectedPosition = position;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class VipViewHolder extends RecyclerView.ViewHolder {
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

        public VipViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ValueSelectListener{
        void onValueSelected(String price);
    }
}
