/*
 * Shows recharge history rows in item_recharge_record, one RecordViewHolder each, with pay model,
 * price, date and pay type text. The adapter owns its own list. setData replaces that list's
 * contents and refreshes the whole view. onBindViewHolder passes each record to bindData, which
 * blanks any field whose value is null.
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
import com.mivoro.android.suipaoandroid.baen.RechargeRecordBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecord2Adapter extends RecyclerView.Adapter {

    private List<RechargeRecordBean.DataBean.RecordsBean> records;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Starts with an empty list, so the adapter shows no rows until setData is called.
     */
    public RechargeRecord2Adapter(Context context) {
        records = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_recharge_record, parent, false);
        return new RecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            ((RecordViewHolder) holder).bindData(records.get(position), position);
        }
    }

    /**
     * The caller's items are copied into the adapter's own list, so later changes to the argument
     * do not affect the rows. A null argument fails in addAll, after the old rows have been
     * cleared.
     */
    public void setData(List<RechargeRecordBean.DataBean.RecordsBean> records) {
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ObjectUtils.isNotNull(records) ? records.size() : 0;
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_view_1)
        TextView textView1;
        @Bind(R.id.text_view_2)
        TextView textView2;
        @Bind(R.id.text_view_3)
        TextView textView3;
        @Bind(R.id.text_view_4)
        TextView textView4;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(RechargeRecordBean.DataBean.RecordsBean recordsBean, int position) {
            // A null record skips all updates, so a recycled row keeps its previous texts.
            if (ObjectUtils.isNotNull(recordsBean)) {
                if (ObjectUtils.isNotNull(recordsBean.getPayModel())) {
                    textView1.setText(recordsBean.getPayModel());
                } else {
                    textView1.setText("");
                }
                if (ObjectUtils.isNotNull(recordsBean.getPrice())) {
                    // A price of 50 shows as "+50元". A null price gives empty text, not "+null元".
                    textView2.setText("+" + recordsBean.getPrice() + "元");
                } else {
                    textView2.setText("");
                }
                if (ObjectUtils.isNotNull(recordsBean.getUpdateDate())) {
                    textView3.setText(recordsBean.getUpdateDate());
                } else {
                    textView3.setText("");
                }
                // 1 shows Alipay and 2 shows WeChat. Any other value clears textView4.
                switch (recordsBean.getPayType()) {
                    case 1:
                        textView4.setText("支付宝");
                        break;
                    case 2:
                        textView4.setText("微信");
                        break;
                    default:
                        textView4.setText("");
                        break;
                }
            }
        }
    }
}
