/*
 * Shows recharge options as rows with a check box. Exactly one row is checked, tracked by
 * selectedPosition. All binding happens in the payload-aware onBindViewHolder. A full bind fills
 * amount and bonus text, while a bind with a payload only refreshes the check state. A tap checks
 * the new row, marks the old one changed with a payload so it unchecks, and moves
 * selectedPosition. Callers read the choice through getSelectedPosition, getSelectedRecharge and
 * getSelectedId.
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
import com.mivoro.android.suipaoandroid.baen.RechargeListBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class Recharge2Adapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<RechargeListBean.DataBean> data;
    /**
     * Starts at 0, so the first option is checked once data arrives.
     */
    private int selectedPosition = 0;

    public Recharge2Adapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        data = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored, and the previous data stays shown.
     */
    public void setData(List<RechargeListBean.DataBean> data) {
        if (ObjectUtils.isNotEmpty(data)) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_recharge_new, parent, false);
        return new Recharge2ViewHolder(itemView);
    }

    /**
     * Left empty because the three-argument overload below does all binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        final Recharge2ViewHolder viewHolder = (Recharge2ViewHolder) holder;
        if (payloads.isEmpty()) {
            RechargeListBean.DataBean dataBean = data.get(position);
            // For recharge "100", parseDouble gives 100.0, so the text reads "充100.0元". The (int)
            // cast on the next line truncates, so a reward of "20.5" shows "￥20".
            viewHolder.cbRecharge.setText("充" + Double.parseDouble(dataBean.getRecharge()) + "元");
            viewHolder.tvPresent.setText("￥" + (int) Double.parseDouble(dataBean.getReward()));
            viewHolder.cbRecharge.setChecked(selectedPosition == position);
        } else {
            // partial update: only the check state changes
            viewHolder.cbRecharge.setChecked(selectedPosition == position);
        }
        // position is captured at bind time, so the handler uses the row's position as of its
        // latest bind.
        viewHolder.rechargeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPosition != position) {
                    viewHolder.cbRecharge.setChecked(true);
                    if (selectedPosition != -1) {
                        // Rebinds the old row with a payload, which unchecks it because
                        // selectedPosition is changed on the next line.
                        notifyItemChanged(selectedPosition, 0);
                    }
                    selectedPosition = position;
                }
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Reads data at selectedPosition. With the initial empty list this throws, so call it only
     * after setData has supplied options.
     */
    public double getSelectedRecharge() {
        return Double.parseDouble(data.get(selectedPosition).getRecharge());
    }

    public String getSelectedId() {
        return data.get(selectedPosition).getId();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Recharge2ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cb_recharge_select)
        CheckBox cbRecharge;
        @Bind(R.id.tv_present)
        TextView tvPresent;
        @Bind(R.id.view)
        View rechargeView;

        Recharge2ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
