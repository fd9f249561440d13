/*
 * Shows a list of run records as rows with grouped date headers, and opens a detail screen when a
 * row is tapped. The adapter inflates a row layout per holder and hands the whole record list plus
 * a position to the holder. bindRecord then compares the record's parsed creation time with the
 * one just above it to decide whether the year and day headers show. The list is kept by
 * reference, so changes the caller makes to it appear on the next bind.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.mivoro.android.suipaoandroid.activity.ExerDetailActivity;
import com.mivoro.android.suipaoandroid.baen.ExerciseDetailData;
import com.mivoro.android.suipaoandroid.baen.RunRecordBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.Date;
import java.util.List;

/**
 * Each row reads its own record and, from the second position on, the record at the previous
 * position.
 */
public class ExerciseRecordAdapter extends RecyclerView.Adapter<ExerciseRecordAdapter.ExerciseRecordViewHolder> {
    private List<RunRecordBean.DataBean.RecordsBean> records;
    private LayoutInflater inflater;
    private Context context;

    public ExerciseRecordAdapter(Context context, List<RunRecordBean.DataBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ExerciseRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_exercise_record, parent, false);
        return new ExerciseRecordViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(ExerciseRecordViewHolder holder, int position) {
        // The whole list goes to the holder, not one record, because the header logic needs the
        // record at position - 1.
        holder.bindRecord(records, position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class ExerciseRecordViewHolder extends RecyclerView.ViewHolder {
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
        @Bind(R.id.iv_next)
        ImageView ivNext;
        private final View rootView;
        private final Context context;

        public ExerciseRecordViewHolder(View itemView, Context context) {
            super(itemView);
            this.rootView = itemView;
            // Binding runs after super so that itemView is set before the fields are filled from
            // it.
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        void bindRecord(List<RunRecordBean.DataBean.RecordsBean> tasks, int position) {
            Date date = DateUtils.parseDateTime(tasks.get(position).getCreateDate());
            // Date.getMonth() counts from 0, so 1 is added. The month index 2 shows as "3月". A
            // creation date that does not parse gives an empty date string.
            String dateString = date == null ? "" : (date.getMonth() + 1) + "月" + date.getDate() + "日";
            /**
             * 创建一个Bundle:
             */
            ExerciseDetailData detail = new ExerciseDetailData();
            //重要参数赋值
            detail.setDate(dateString);
            // The detail object is built fresh on every bind, so a recycled row always carries the
            // record it now shows.
            detail.setType("day");
            detail.setDuration(String.valueOf(tasks.get(position).getDuration()));
            detail.setKcal(tasks.get(position).getCal());
            detail.setKm(tasks.get(position).getTotlaMileage());
            detail.setStep(tasks.get(position).getStep());

            // The listener captures this final bundle. Setting a new listener on each bind
            // replaces the one from the row's earlier record.
            final Bundle bundle = new Bundle();
            bundle.putSerializable("detail", detail);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ExerDetailActivity.class);
                    // The screen that opens gets the detail inside a bundle, under the key
                    // "detail", and that bundle sits under the extra "data".
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                }
            });
            // The first row has no row above it, so both headers are always shown and filled.
            if (position == 0) {
                rlYear.setVisibility(View.VISIBLE);
                rlMonth.setVisibility(View.VISIBLE);

                if (ObjectUtils.isNotNull(tasks.get(position).getCreateDate()))
                {
                    // 时间
                    Date taskTime = DateUtils.parseDateTime(tasks.get(position).getCreateDate());
                    if (ObjectUtils.isNotNull(taskTime))
                    {
                        tvYear.setText(DateUtils.formatYear(taskTime));
                        tvMonth.setText((taskTime.getMonth() + 1) + "月" + taskTime.getDate() + "日");
                        // Minutes are padded by hand and hours are not. 7 hours 5 minutes shows as
                        // "7:05", and 14 hours 30 minutes shows as "14:30".
                        if (taskTime.getMinutes() > 9) {
                            tvTime.setText(String.valueOf(taskTime.getHours()) + ":" + String.valueOf(taskTime.getMinutes()));
                        } else {
                            tvTime.setText(String.valueOf(taskTime.getHours()) + ":0" + String.valueOf(taskTime.getMinutes()));
                        }
                    }
                }

                // 内容
                if (ObjectUtils.isNotNull(tasks.get(position).getTotlaMileage())) {
                    // The mileage string is parsed, divided by 1000 and shown with two decimals,
                    // so "5234" becomes "5.23". Without a locale, format uses the device default,
                    // so the decimal mark may be a comma. A string that is not a number makes
                    // parseDouble throw.
                    tvKmValue.setText(""+String.format("%1$.2f",Double.parseDouble(tasks.get(position).getTotlaMileage())*1.0/1000));
                }

                if (ObjectUtils.isNotNull(tasks.get(position).getCal())) {
                    // The calorie string must be a plain integer, or parseInt throws
                    // NumberFormatException.
                    tvKcalValue.setText(""+Integer.parseInt(tasks.get(position).getCal()));
                }
            } else {
                // Headers for later rows depend on how this record compares with the one before
                // it, so a header appears only where the day changes between neighbours.
                if (ObjectUtils.isNotNull(tasks.get(position).getCreateDate()))
                {
                    // 时间
                    Date taskTime = DateUtils.parseDateTime(tasks.get(position).getCreateDate());
                    Date lastTaskTime = DateUtils.parseDateTime(tasks.get(position - 1).getCreateDate());

                    // If either date fails to parse, nothing in the date area is updated for this
                    // row.
                    if (ObjectUtils.isNotNull(taskTime) && ObjectUtils.isNotNull(lastTaskTime)) {
                        // Date.getYear() counts years from 1900, and both sides use it, so the
                        // values compare directly.
                        if (taskTime.getYear() == lastTaskTime.getYear()) {
                            rlYear.setVisibility(View.GONE);

                            // Same year, month and day as the row above means the row joins that
                            // day's group with no header.
                            if (taskTime.getMonth() == lastTaskTime.getMonth() && taskTime.getDate() == lastTaskTime.getDate()) {
                                // 年月日都相同，则隐藏年月日
                                rlMonth.setVisibility(View.GONE);

                            } else {
                                // Same year but a new day shows only the day header. tvYear is
                                // still filled, although its container stays hidden.
                                rlYear.setVisibility(View.GONE);
                                rlMonth.setVisibility(View.VISIBLE);
                                tvYear.setText(DateUtils.formatYear(taskTime));
                                tvMonth.setText((taskTime.getMonth() + 1) + "月" + taskTime.getDate() + "日");
                            }
                        } else {
                            // A year change shows both headers, starting a new year group.
                            rlYear.setVisibility(View.VISIBLE);
                            rlMonth.setVisibility(View.VISIBLE);
                            tvYear.setText(DateUtils.formatYear(taskTime));
                            tvMonth.setText((taskTime.getMonth() + 1) + "月" + taskTime.getDate() + "日");
                        }
                        if (taskTime.getMinutes() > 9) {
                            tvTime.setText(String.valueOf(taskTime.getHours()) + ":" + String.valueOf(taskTime.getMinutes()));
                        } else {
                            tvTime.setText(String.valueOf(taskTime.getHours()) + ":0" + String.valueOf(taskTime.getMinutes()));
                        }
                    }
                }

                // 内容
                if (ObjectUtils.isNotNull(tasks.get(position).getTotlaMileage())) {
                    tvKmValue.setText(""+String.format("%1$.2f",Double.parseDouble(tasks.get(position).getTotlaMileage())*1.0/1000));
                }

                if (ObjectUtils.isNotNull(tasks.get(position).getCal())) {
                    tvKcalValue.setText(""+Integer.parseInt(tasks.get(position).getCal()));
                }
            }
        }

    }
}
