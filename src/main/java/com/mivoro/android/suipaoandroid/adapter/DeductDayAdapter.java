/*
 * Shows daytime discount price options as a single-choice list and reports the chosen price to a
 * listener. setDataList supplies DurationBean.DataBean rows, and the payload-aware
 * onBindViewHolder fills each row and wires a tap area that moves the selection. The chosen index
 * lives in selectedPosition, starts at -1 for nothing chosen, and is read back by the getSelected
 * methods. setOnPriceSelectedListener must be called before the first tap, because the tap handler
 * calls the listener without a null check.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.DurationBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 白天优惠价格Adapter
 */
public class DeductDayAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<DurationBean.DataBean> dataList;
    private PriceSelectListener priceListener;
    /**
     * The value -1 means no row is chosen, and it is not reset when setDataList swaps in a new
     * list.
     */
    private int selectedPosition = -1;

    public DeductDayAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        dataList = new ArrayList<>();
    }

    public void setDataList(List<DurationBean.DataBean> dataList) {
        // A list that fails this check is ignored, so the earlier rows and selection stay on
        // screen.
        if (ObjectUtils.isNotEmpty(dataList)) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(inflater.inflate(R.layout.item_deduct_day, parent, false));
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, and all binding happens
     * there.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        final DayViewHolder viewHolder = (DayViewHolder) holder;
        // An empty payload list means a full bind. A non-empty one only comes from
        // notifyItemChanged in the tap handler, which needs nothing but the check mark refreshed.
        if (payloads.isEmpty()) {
            DurationBean.DataBean bean = dataList.get(position);
            viewHolder.cbRecharge.setText(bean.getPrice() + "元");
            viewHolder.tvDeturation.setText(bean.getTimeLong() + "分钟");
            viewHolder.tvOtherMoney.setText(bean.getOtherPrice());
            viewHolder.cbRecharge.setChecked(selectedPosition == position);
        } else {
            final boolean checked = selectedPosition == position;
            viewHolder.cbRecharge.setChecked(checked);
        }
        viewHolder.view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at this bind. Example: row 2 is chosen and row 0
                // is tapped. Row 0 checks at once, row 2 rebinds with payload 0 and unchecks,
                // selectedPosition becomes 0, and the listener gets item 0's price. Tapping the
                // chosen row again does nothing, so a choice can't be cleared by tapping.
                if (selectedPosition != position) {
                    ((DayViewHolder) holder).cbRecharge.setChecked(true);
                    if (selectedPosition != -1) {
                        notifyItemChanged(selectedPosition, 0);
                    }
                    selectedPosition = position;
                    priceListener.onPriceSelected(dataList.get(selectedPosition).getPrice());
                }
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public DurationBean.DataBean getSelectedItem() {
        return selectedPosition != -1 ? dataList.get(selectedPosition) : null;
    }

    /**
     * With nothing chosen the index is -1 and get throws IndexOutOfBoundsException. The same holds
     * for getSelectedId, so callers should check getSelectedPosition or getSelectedItem first.
     */
    public String getSelectedPrice() {
        return dataList.get(selectedPosition).getPrice();
    }

    public String getSelectedId() {
        return dataList.get(selectedPosition).getId();
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_duration)
        TextView tvDeturation;
        @Bind(R.id.tv_other_money)
        TextView tvOtherMoney;
        @Bind(R.id.cb_recharge_select)
        CheckBox cbRecharge;
        @Bind(R.id.view)
        View view1;

        DayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface PriceSelectListener {
        void onPriceSelected(String price);
    }

    public void setOnPriceSelectedListener(PriceSelectListener listener) {
        this.priceListener = listener;
    }

}
