/*
 * Lists treadmills as numbered rows in item_point_detail, each with a status text and a status
 * icon. onBindViewHolder passes the DataBean at each position to bindData. bindData numbers the
 * row from its position and maps the bean's status string to a label and an icon.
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
import com.mivoro.android.suipaoandroid.baen.TreadmillBean;

import java.util.List;

public class PointDetailAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept as given, so its size is the row count.
     */
    private List<TreadmillBean.DataBean> items;
    private Context context;
    private LayoutInflater inflater;

    public PointDetailAdapter(List<TreadmillBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_point_detail, parent, false);
        return new PointDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointDetailViewHolder) {
            ((PointDetailViewHolder) holder).bindData(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PointDetailViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_point_text)
        TextView tvPointName;
        @Bind(R.id.tv_point_state)
        TextView tvPointState;
        @Bind(R.id.iv_point_state)
        ImageView ivPointState;

        public PointDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(TreadmillBean.DataBean dataBean, int position) {
            // Java adds position + 1 as integers before joining the text. Position 0 gives "1号机",
            // not "01号机".
            tvPointName.setText(position + 1 + "号机");
            // A switch on a String throws on a null status. For a status other than "1", "2" or
            // "3", no case matches, so a recycled row keeps its old label and icon.
            switch (dataBean.getStatus()) {
                // "1" shows standby ("待机"), "2" shows in use ("使用中") and "3" shows under
                // maintenance ("维护中"). Cases "2" and "3" share one icon.
                case "1":
                    tvPointState.setText("待机");
                    ivPointState.setImageResource(R.mipmap.ic_lvyuan);
                    break;
                case "2":
                    tvPointState.setText("使用中");
                    ivPointState.setImageResource(R.mipmap.ic_hongyuan);
                    break;
                case "3":
                    tvPointState.setText("维护中");
                    ivPointState.setImageResource(R.mipmap.ic_hongyuan);
                    break;
            }
        }
    }
}
