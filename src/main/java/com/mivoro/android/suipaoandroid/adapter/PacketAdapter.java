/*
 * Lists red-packet records. Each row shows an icon and a signed amount chosen by status, plus the
 * packet name and the creation time. The constructor keeps the caller's record list by reference,
 * and getItemCount and onBindViewHolder read it directly. Filling each row is left to the holder's
 * bindData.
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
import com.mivoro.android.suipaoandroid.baen.RadListBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class PacketAdapter extends RecyclerView.Adapter<PacketAdapter.PacketViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it.
     */
    private List<RadListBean.DataBean.RecordsBean> records;

    public PacketAdapter(Context context,List<RadListBean.DataBean.RecordsBean> records){
        this.context = context;
        this.records =records;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public PacketViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        return new PacketViewHolder(inflater.inflate(R.layout.item_packet_detail,parent,false));
    }
    @Override
    public void onBindViewHolder(PacketViewHolder holder, int position){
        // Position is passed through to bindData together with the record at that index.
        holder.bindData(records.get(position), position);
    }

    @Override
    public int getItemCount(){
        return records.size();
    }


    class PacketViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_packet_image)
        ImageView ivPacketImage;
        @Bind(R.id.tv_packet_name)
        TextView tvPacketName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_packet_num)
        TextView tvPacketNum;

        public PacketViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        void bindData(RadListBean.DataBean.RecordsBean bean, int position){
            // Status 1 shows the toredenvelopes icon with "+ " before the money, and status 2
            // shows the fillinthebalance icon with "- ". For example, status 2 with money 5 shows
            // "- 5". Any other status writes neither the icon nor the amount, so a recycled holder
            // keeps the previous values.
            switch (bean.getStatus()){
                case 1:
                    ivPacketImage.setImageResource(R.drawable.toredenvelopes);
                    tvPacketNum.setText("+ " + bean.getMoney());
                    break;
                case 2:
                    ivPacketImage.setImageResource(R.drawable.fillinthebalance);
                    tvPacketNum.setText("- " + bean.getMoney());
                    break;
            }
            // The name and time are written only when present. An empty value leaves whatever the
            // holder last showed in that view.
            if(ObjectUtils.isNotEmpty(bean.getRedPacketName())){
                tvPacketName.setText(bean.getRedPacketName());
            }
            if(ObjectUtils.isNotEmpty(bean.getCreateDate())){
                tvTime.setText(bean.getCreateDate());
            }
        }

    }


}
