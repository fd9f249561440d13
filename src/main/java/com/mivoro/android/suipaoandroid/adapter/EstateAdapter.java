/*
 * Shows points in a RecyclerView, each as an item_wuye_point row with a name, a distance and
 * treadmill availability. onCreateViewHolder and onBindViewHolder pass straight to
 * createEstateViewHolder and bindViewHolder. Those methods inflate the row and hand the entry at
 * the position to the holder's bind. A tap anywhere on the row reports the entry to the
 * PointClickListener given to setListener.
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
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class EstateAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; its size is the row count.
     */
    private List<PointBean.DataBean> points;
    private LayoutInflater inflater;
    private Context context;

    public EstateAdapter(List<PointBean.DataBean> points, Context context) {
        this.points = points;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEstateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createEstateViewHolder is the only source of holders.
        bindViewHolder((EstateViewHolder) holder,position);
    }

    @Override
    public int getItemCount() {
        return points.size();
    }
    public EstateViewHolder createEstateViewHolder(ViewGroup parent,int viewType){
        View inflate = inflater.inflate(R.layout.item_wuye_point, parent, false);
        return new EstateViewHolder(inflate);
    }
    public void bindViewHolder(EstateViewHolder holder, int position){
        holder.bind(points.get(position),position);
    }
    class EstateViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_next)
        TextView tvNext;

        /**
         * The same view as itemView; the row's click listener is attached to it.
         */
        private final View rootView;

        public EstateViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this,itemView);
        }

        void bind(final PointBean.DataBean dataBean, int position){
            // When the check fails the name text is left unchanged, so a recycled row can keep an
            // earlier name.
            if (ObjectUtils.isNotNull(dataBean.getPointName()))
                tvName.setText(dataBean.getPointName());
            //距离
            if (ObjectUtils.isNotNull(dataBean.getDistance())){
                // Values under 1000 are shown in metres and larger ones in kilometres without
                // rounding; for example 2500 becomes 2.5 and 1234 becomes 1.234 kilometres.
                if (dataBean.getDistance() / 1000.0 < 1){
                    tvContent.setText("距"+dataBean.getDistance()+"米");
                }else {
                    Double dtstance = dataBean.getDistance() / 1000.0;
                    tvContent.setText("距"+dtstance+"公里");
                }
            }
            //剩余数量
            if (ObjectUtils.isNotNull(dataBean.getTreadmillNum())
                    && ObjectUtils.isNotEmpty(dataBean.getUseableTreadmill())){
                // Both counts must be present to show usable over total, e.g. 3 and 5 give
                // "可用3/5"; otherwise the view is hidden with GONE so a recycled row shows no stale
                // counts.
                tvNext.setVisibility(View.VISIBLE);
                tvNext.setText("可用"+dataBean.getUseableTreadmill()+"/"+dataBean.getTreadmillNum());
            }else {
                tvNext.setVisibility(View.GONE);
            }

            // Set on each bind so the tap reports the current entry; listener must be set before
            // any tap.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPointClick(dataBean);
                }
            });
        }
    }
    public interface PointClickListener{
        void onPointClick(PointBean.DataBean dataBean);
    }
    /**
     * Null until setListener is called.
     */
    private PointClickListener listener;
    public void setListener(PointClickListener listener){
        this.listener = listener;
    }
}
