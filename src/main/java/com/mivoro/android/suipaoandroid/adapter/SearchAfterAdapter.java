/*
 * Lists search result points, at most ten of them, each with a name, an address and an optional
 * availability count, and reports a tapped point to a caller-supplied listener. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder passes the point at the row's position to
 * bindData, which fills the views and sets the click handler. The adapter keeps the caller's list
 * rather than copying it, and it reads the listener only at click time.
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
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class SearchAfterAdapter extends RecyclerView.Adapter {

    private List<PointBean.DataBean> dataList;
    private Context context;
    private LayoutInflater inflater;
    private OnPointClickListener listener;

    public SearchAfterAdapter(List<PointBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_after, parent, false);
        AfterViewHolder holder = new AfterViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only AfterViewHolder rows are bound, and positions past the first ten are never
        // requested because of the cap in getItemCount.
        if (holder instanceof AfterViewHolder) {
            ((AfterViewHolder) holder).bindData(dataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the rows at ten: 15 points give 10 rows, 4 points give 4, and an empty list gives
        // none.
        return dataList.size() < 10 ? dataList.size() : 10;
    }

    class AfterViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        @Bind(R.id.tv_point_name)
        TextView tvPointName;
        @Bind(R.id.tv_point_address)
        TextView tvPointAddress;
        @Bind(R.id.tv_useable)
        TextView tvUseable;

        public AfterViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Name and address are cleared when empty.
         */
        void bindData(final PointBean.DataBean item, int position) {
            if (ObjectUtils.isNotEmpty(item.getPointName())) {
                tvPointName.setText(item.getPointName());
            } else {
                tvPointName.setText("");
            }
            if (ObjectUtils.isNotEmpty(item.getPointAddr())) {
                tvPointAddress.setText(item.getPointAddr());
            } else {
                tvPointAddress.setText("");
            }
            // The count appears only when the total is non-null and the usable value is non-empty;
            // for example, 3 usable of 5 reads "可用3/5". Otherwise the view is hidden, so a reused
            // row drops the old count.
            if (ObjectUtils.isNotNull(item.getTreadmillNum()) && ObjectUtils.isNotEmpty(item.getUseableTreadmill())) {
                tvUseable.setVisibility(View.VISIBLE);
                tvUseable.setText("可用" + item.getUseableTreadmill() + "/" + item.getTreadmillNum());
            } else {
                tvUseable.setVisibility(View.GONE);
            }
            // Each bind replaces the handler, so a tap reports the point now shown in this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPointClick(item);
                }
            });
        }
    }

    public void setOnPointClickListener(OnPointClickListener listener) {
        this.listener = listener;
    }

    public interface OnPointClickListener {
        void onPointClick(PointBean.DataBean data);
    }
}
