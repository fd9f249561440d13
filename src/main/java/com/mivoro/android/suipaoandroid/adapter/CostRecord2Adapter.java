/*
 * Lists cost records in item_recharge_record rows. The adapter starts with no list, and
 * getItemCount reports 0 until setRecords stores one and calls notifyDataSetChanged so the
 * RecyclerView rebinds. Each row's bindItem turns a record's cost type, price, duration and update
 * date into four text lines next to a fixed success icon.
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
import com.mivoro.android.suipaoandroid.baen.CostRecordBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class CostRecord2Adapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * This stays null until setRecords is called. Only getItemCount checks it, and
     * onBindViewHolder is not called while that count is 0.
     */
    private List<CostRecordBean.DataBean.RecordsBean> records;
    private LayoutInflater inflater;

    public CostRecord2Adapter(Context context) {
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_recharge_record,parent,false);
        return new CostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CostViewHolder){
            ((CostViewHolder) holder).bindItem(records.get(position),position);
        }
    }
    public void setRecords(List<CostRecordBean.DataBean.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return ObjectUtils.isNotEmpty(records)?records.size():0;
    }

    class CostViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_view_1)
        TextView textView1;
        @Bind(R.id.text_view_2)
        TextView textView2;
        @Bind(R.id.text_view_3)
        TextView textView3;
        @Bind(R.id.text_view_4)
        TextView textView4;
        @Bind(R.id.iv_img)
        ImageView ivImg;

        public CostViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void bindItem(CostRecordBean.DataBean.RecordsBean re, int position){
            // A null record leaves the row's views as they were.
            if(ObjectUtils.isNotEmpty(re)){
                ivImg.setImageResource(R.drawable.paymentsuccess);
                // Cost type codes map to labels: 1 is running spend, 2 is monthly card and 3 is
                // VIP purchase. Any other code leaves textView1 unchanged.
                if(ObjectUtils.isNotEmpty(re.getCostType())){
                    if(re.getCostType().equals("1")){
                        textView1.setText("跑步消费");
                    }else if(re.getCostType().equals("2")){
                        textView1.setText("月卡购买");
                    }else if(re.getCostType().equals("3")){
                        textView1.setText("VIP购买");
                    }

                    // Duration shows only for running spend with a duration name present; for
                    // example, duration 30 gives 30 plus the minutes suffix. Otherwise it is
                    // cleared so a reused row shows no earlier value.
                    if(ObjectUtils.isNotEmpty(re.getDurationName())&&re.getCostType().equals("1")){
                        textView4.setText(re.getDuration()+"分钟");
                    }else{
                        textView4.setText("");
                    }
                }else{
                    textView1.setText("");
                    textView4.setText("");
                }
                // The price is always shown as a negative amount in yuan, so a cost of 12 gives
                // -12元.
                textView2.setText("-"+re.getCostPrice()+"元");
                if(ObjectUtils.isNotEmpty(re.getUpdateDate())){
                    textView3.setText(re.getUpdateDate());
                }else{
                    textView3.setText("");
                }
            }
        }
    }

}
