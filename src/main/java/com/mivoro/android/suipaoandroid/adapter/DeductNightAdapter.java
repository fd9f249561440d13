/*
 * Shows night-time discount price options as a single-choice list, in the same way as the daytime
 * adapter but inflating item_duct_night. Rows come from setDataList. The payload overload of
 * onBindViewHolder writes price, duration and extra price, and attaches a tap handler that moves
 * the single check mark and passes the new price to PriceSelectListener. selectedPosition holds
 * the chosen index, with -1 for none, and the getSelected methods read rows through it.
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
 * Describe: 夜间优惠价格Adapter
 */
public class DeductNightAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private PriceSelectListener priceListener;
    private List<DurationBean.DataBean> dataList;
    /**
     * Stays -1 until the first tap. It survives list replacement, so it can point past the end of
     * a shorter new list.
     */
    private int selectedPosition = -1;

    public DeductNightAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        dataList = new ArrayList<>();
    }

    public void setDataList(List<DurationBean.DataBean> dataList) {
        // A list that fails this check leaves the current list and notifications untouched.
        if (ObjectUtils.isNotEmpty(dataList)) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NightViewHolder(inflater.inflate(R.layout.item_duct_night, parent, false));
    }

    /**
     * RecyclerView calls the three-argument overload, so this one is never needed for binding
     * here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        final NightViewHolder viewHolder = (NightViewHolder) holder;
        // A full bind happens when there is no payload. The payload path only recomputes the check
        // state for the row that lost the selection.
        if (payloads.isEmpty()) {
            DurationBean.DataBean bean = dataList.get(position);
            ((NightViewHolder) holder).cbRecharge.setText(bean.getPrice() + "元");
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
                // Example: with row 1 chosen, tapping row 3 checks row 3 directly, sends payload 0
                // to row 1 so it rebinds unchecked, stores 3, and reports row 3's price. Because
                // the previous index is refreshed before it is overwritten, only the old row is
                // rebound. setOnPriceSelectedListener must have been called first.
                if (selectedPosition != position) {
                    ((NightViewHolder) holder).cbRecharge.setChecked(true);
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
        // Returns null when nothing is chosen, which makes it the one selection getter that is
        // usable before a tap.
        return selectedPosition != -1 ? dataList.get(selectedPosition) : null;
    }

    /**
     * Requires a selection. At -1, get throws IndexOutOfBoundsException, and getSelectedId below
     * has the same requirement.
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

    class NightViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_duration)
        TextView tvDeturation;
        @Bind(R.id.tv_other_money)
        TextView tvOtherMoney;
        @Bind(R.id.cb_recharge_select)
        CheckBox cbRecharge;
        @Bind(R.id.view)
        View view1;

        NightViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface PriceSelectListener {
       void onPriceSelected(String price);
    }

    public void setOnPriceSelectedListener(DeductNightAdapter.PriceSelectListener listener) {
        this.priceListener = listener;
    }
}
