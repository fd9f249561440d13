/*
 * List adapter that reuses row views and binds each run record's fields into them. The fields are
 * shown as received, with only a unit added.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.RunRecordBean;
import com.mivoro.suipao_core.base.ListAdapter;

/**
 * 跑步记录列表: one row per run, its date, distance, calories and minutes.
 */
public class RunRecordListAdapter extends ListAdapter<RunRecordBean.DataBean.RecordsBean> {

    public RunRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exercise_record, parent, false);
        }
        // Date, mileage and calories are set as received. Only the duration gets a suffix, e.g. 30
        // becomes "30min".
        RunRecordBean.DataBean.RecordsBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_year)).setText(item.getCreateDate());
        ((TextView) convertView.findViewById(R.id.tv_km_value)).setText(item.getTotlaMileage());
        ((TextView) convertView.findViewById(R.id.tv_kcal_value)).setText(item.getCal());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getDuration() + "min");
        // Hidden on every bind, including recycled rows, so this list shows no month header.
        convertView.findViewById(R.id.rl_month).setVisibility(View.GONE);
        return convertView;
    }
}
