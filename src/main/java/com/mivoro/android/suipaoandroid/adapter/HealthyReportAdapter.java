/*
 * Lists fat-test records as rows grouped under year and day headers, and opens the detailed report
 * for a tapped record. onBindViewHolder passes the whole records list and the position to
 * bindData. bindData first resets every view, then compares the record's parsed createDate with
 * the previous record's to decide which headers appear, and fills the time, fat rate and
 * metabolism. Each row's click starts HealthyTestWebFragment with the record's id through the
 * adapter's context, which therefore must be a BaseFragmenActivity.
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
import com.mivoro.android.suipaoandroid.baen.FatListBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.function.web.HealthyTestWebFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.Date;
import java.util.List;

public class HealthyReportAdapter extends RecyclerView.Adapter<HealthyReportAdapter.HealthyReporViewHolder> {
    private LayoutInflater inflater;
    private List<FatListBean.DataBean.RecordsBean> records;
    /**
     * Holders read this field as well, since HealthyReporViewHolder is an inner class; the context
     * passed to the holder constructor is not stored.
     */
    private Context context;

    public HealthyReportAdapter(Context context, List<FatListBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public HealthyReporViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_exercise_record,parent,false);
        return new HealthyReporViewHolder(itemView,context);
    }

    @Override
    public void onBindViewHolder(HealthyReporViewHolder holder, int position) {
        // The whole list goes to the holder rather than one record, because the header decision
        // needs the record at position - 1.
        holder.bindData(records,position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class HealthyReporViewHolder extends RecyclerView.ViewHolder {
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

        public HealthyReporViewHolder(View itemView, Context context) {
            super(itemView);
            // Fills the ten @Bind fields through the matching ViewBinder; this fails here if
            // item_exercise_record lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void bindData(List<FatListBean.DataBean.RecordsBean> records, int position) {
            // Captions, the arrow, both date headers and the texts are reset on every bind,
            // because holders are reused across rows.
            tvKm.setText("体脂率%");
            tvKcal.setText("代谢率kcal");
            ivNext.setVisibility(View.GONE);
            rlYear.setVisibility(View.GONE);
            rlMonth.setVisibility(View.GONE);
            tvYear.setText("");
            tvMonth.setText("");
            tvTime.setText("");



            // Year and day headers are shown only where they differ from the previous record
            if (position != 0) {
                // Header rule, traced. If the previous record has the same year and the same month
                // and day, both headers stay hidden. If it has the same year but another day, only
                // the day header shows; for example, month index 2 and day 5 give "3月5日", since
                // getMonth counts from zero. If the year differs, both headers show.
                if (ObjectUtils.isNotEmpty(records.get(position).getCreateDate())) {
                    Date date = DateUtils.parseDateTime(records.get(position).getCreateDate());
                    Date date1 = DateUtils.parseDateTime(records.get(position - 1).getCreateDate());
                    // Both dates must parse. Otherwise the headers stay hidden and tvTime stays
                    // empty from the reset, while the two values below are still written.
                    if (ObjectUtils.isNotEmpty(date) && ObjectUtils.isNotEmpty(date1)) {
                        // getYear results are only compared for equality, so their offset from the
                        // calendar year does not matter.
                        if (date.getYear() == date1.getYear()) {
                            rlYear.setVisibility(View.GONE);
                            if (date.getMonth() == date1.getMonth() && date.getDate() == date1.getDate()) {
                                rlMonth.setVisibility(View.GONE);
                            } else {
                                rlYear.setVisibility(View.GONE);
                                rlMonth.setVisibility(View.VISIBLE);
                                tvYear.setText(DateUtils.formatYear(date));
                                tvMonth.setText((date.getMonth() + 1) + "月" + date.getDate() + "日");
                            }
                        } else {
                            rlYear.setVisibility(View.VISIBLE);
                            rlMonth.setVisibility(View.VISIBLE);
                            tvYear.setText(DateUtils.formatYear(date));
                            tvMonth.setText((date.getMonth() + 1) + "月" + date.getDate() + "日");
                        }
                        // Minutes under 10 get a leading zero and hours are never padded: 8 h 3
                        // min gives "8:03", and 21 h 45 min gives "21:45".
                        if (date.getMinutes() > 9) {
                            tvTime.setText(String.valueOf((date.getHours())) + ":" + String.valueOf((date.getMinutes())));
                        } else {
                            tvTime.setText(String.valueOf((date.getHours())) + ":" + "0" + String.valueOf((date.getMinutes())));
                        }
                    }
                }
                // Unlike HealthyCheckAdapter, these two values are written without an emptiness
                // check.
                tvKmValue.setText(records.get(position).getFatRate());
                // Prepending "" turns getBasalMetabolism's value into text whatever its type.
                tvKcalValue.setText("" + records.get(position).getBasalMetabolism());
            } else {
                // The first row always shows both headers because it has no previous record to
                // compare with. If its createDate is empty or does not parse, the headers show
                // with empty text.
                rlMonth.setVisibility(View.VISIBLE);
                rlYear.setVisibility(View.VISIBLE);
                if (ObjectUtils.isNotEmpty(records.get(position).getCreateDate())) {
                    Date date = DateUtils.parseDateTime(records.get(position).getCreateDate());
                    if (ObjectUtils.isNotEmpty(date)) {
                        tvYear.setText(DateUtils.formatYear(date));
                        tvMonth.setText((date.getMonth() + 1) + "月" + date.getDate() + "日");
                        if (date.getMinutes() > 9) {
                            tvTime.setText(String.valueOf((date.getHours())) + ":" + String.valueOf((date.getMinutes())));
                        } else {
                            tvTime.setText(String.valueOf((date.getHours())) + ":" + "0" + String.valueOf((date.getMinutes())));
                        }
                    }
                }
                tvKmValue.setText(records.get(position).getFatRate());
                tvKcalValue.setText("" + records.get(position).getBasalMetabolism());
            }
           // A new listener replaces the old one on each bind, so a reused holder opens the record
           // at the position of its latest bind. The record is looked up in the list only when the
           // row is tapped.
           itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   ((BaseFragmenActivity) context).start(HealthyTestWebFragment.newInstance(records.get(position).getId(),""));

               }
           });
        }
    }

}
