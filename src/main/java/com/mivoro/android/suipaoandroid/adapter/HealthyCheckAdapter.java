/*
 * Shows body-composition readings as rows of a RecyclerView. The adapter inflates
 * item_exercise_record for each holder. onBindViewHolder hands the record at the row's position to
 * the holder's bindData, which writes fixed captions, the record time, the fat rate and the
 * metabolism value into views that ButterKnife bound in the holder's constructor. The list passed
 * in is kept by reference, and getItemCount reads its size on every call.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.FatDateBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.Date;
import java.util.List;

public class HealthyCheckAdapter extends RecyclerView.Adapter<HealthyCheckAdapter.HealthyCheckViewHolder> {
    private LayoutInflater inflater;
    private List<FatDateBean.DataBean> data;
    private Context context;

    /**
     * The inflater is built from this context, and the same context is passed to every holder that
     * is created.
     */
    public HealthyCheckAdapter(Context context, List<FatDateBean.DataBean> data){
        this.context = context;

        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override

    public HealthyCheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_exercise_record,parent,false);
        return new HealthyCheckViewHolder(itemView,context);
    }

    @Override
    public void onBindViewHolder(HealthyCheckViewHolder holder, int position) {
        // Only the single record is passed; no row here depends on its neighbours.
        holder.bindData(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Inner holder: its views are bound once in the constructor and rewritten on each bindData
     * call, because RecyclerView reuses holders for different positions.
     */
    class HealthyCheckViewHolder extends RecyclerView.ViewHolder{
        private final Context context;
        @Bind(R.id.rl_year)
        RelativeLayout rlYear;
        @Bind(R.id.tv_year)
        TextView tvYear;
        @Bind(R.id.rl_month)
        RelativeLayout rlMonth;
        @Bind(R.id.tv_month)
        TextView tvMonth;
        @Bind(R.id.tv_km_value)
        TextView tvKmValue;
        @Bind(R.id.tv_kcal_value)
        TextView tvKcalValue;
        @Bind(R.id.tv_time)
        TextView tvTime;

        @Bind(R.id.tv_km)
        TextView tvKm;
        @Bind(R.id.tv_kcal)
        TextView tvKcal;
        @Bind(R.id.iv_next)
        ImageView ivNext;

        public HealthyCheckViewHolder( View itemView,Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @SuppressLint("SetTextI18n")
        void bindData(FatDateBean.DataBean data,int position) {
            tvKm.setText("体脂率%");
            tvKcal.setText("代谢率kcal");
            // Each value is written only when present. An absent value leaves the view empty.
            tvTime.setText("");
            if(ObjectUtils.isNotEmpty(data.getCreateDate())){
                // A null result from parseDateTime leaves the time blank from the reset above.
                Date date = DateUtils.parseDateTime(data.getCreateDate());
                if(date !=null){
                    // The hour is written unpadded and the minutes are padded to two digits. For
                    // example, 9 h 5 min gives "9:05" and 14 h 30 min gives "14:30". Date.getHours
                    // and getMinutes read the time in the device's default time zone.
                    tvTime.setText(date.getHours()+":"+(date.getMinutes()<10?"0":"")+date.getMinutes());

                }
            }
            tvKmValue.setText("");
            if(ObjectUtils.isNotEmpty(data.getFatRate())){
                tvKmValue.setText(data.getFatRate());
            }
            tvKcalValue.setText("");
            if(ObjectUtils.isNotEmpty(data.getBasalMetabolism())){
                tvKcalValue.setText(data.getBasalMetabolism());
            }

            // The arrow is hidden on every row of this list.
            ivNext.setVisibility(View.GONE);

        }
    }
}
