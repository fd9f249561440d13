/*
 * List adapter that reuses row views and fills each point row with its name, its address and a
 * usable/total treadmill count.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.suipao_core.base.ListAdapter;

/**
 * 站点搜索结果列表: one row per point, its name, address and usable treadmills ("可用3/8").
 */
public class SearchPointListAdapter extends ListAdapter<PointBean.DataBean> {

    public SearchPointListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no view to reuse; otherwise the old row's texts are
            // overwritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_after, parent, false);
        }
        // The count is built as "可用" + usable + "/" + total, so 0 usable of 5 gives "可用0/5".
        PointBean.DataBean item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_point_name)).setText(item.getPointName());
        ((TextView) convertView.findViewById(R.id.tv_point_address)).setText(item.getPointAddr());
        ((TextView) convertView.findViewById(R.id.tv_useable))
                .setText("可用" + item.getUseableTreadmill() + "/" + item.getTreadmillNum());
        // Every text is reset on each bind, so recycled rows carry no stale values.
        return convertView;
    }
}
