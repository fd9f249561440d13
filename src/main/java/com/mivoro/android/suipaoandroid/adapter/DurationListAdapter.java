/*
 * List adapter that draws each duration row and keeps one selected index. A tap on a row changes
 * the index and redraws the list, and each checkbox shows whether its row matches that index.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.DurationBean;
import com.mivoro.suipao_core.base.ListAdapter;

/**
 * 跑步时长选择: one cell per duration, its price, minutes and other price; a tap selects that
 * one duration.
 */
public class DurationListAdapter extends ListAdapter<DurationBean.DataBean> {

    /**
     * -1 means nothing chosen. It is a position in the current items, so it can fall outside the
     * list if the data is replaced with a shorter one.
     */
    private int selectedPosition = -1;

    public DurationListAdapter(Context context) {
        super(context);
    }

    /**
     * The chosen duration, or null before any is tapped.
     */
    public DurationBean.DataBean getSelectedDuration() {
        // The check covers both the unset -1 and a stale index: selectedPosition 3 with only 2
        // items gives null instead of an out-of-range getItem.
        return selectedPosition < 0 || selectedPosition >= getCount() ? null : getItem(selectedPosition);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_deduct_day, parent, false);
        }
        DurationBean.DataBean item = getItem(position);
        CheckBox price = convertView.findViewById(R.id.cb_recharge_select);
        price.setText(item.getPrice() + "元");
        // Set on every bind, because a recycled view would otherwise keep the check of the row it
        // last showed.
        price.setChecked(position == selectedPosition);
        // The checkbox cannot toggle itself, so only the row listener below changes the selection.
        price.setClickable(false);
        ((TextView) convertView.findViewById(R.id.tv_duration)).setText(item.getTimeLong() + "分钟");
        ((TextView) convertView.findViewById(R.id.tv_other_money)).setText(item.getOtherPrice());
        // A fresh listener on each bind captures this bind's position, not the position a recycled
        // view had before.
        convertView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // A full redraw unchecks the previous row and checks the new one.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
