/*
 * Lists WuyeListBean entries as rows that show a village name and a create date, and opens a web
 * page for a row when it is tapped. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder passes the entry at the row's position to bindData, which fills the text and
 * installs a click handler. Taps are handled here rather than by a listener, and the adapter's
 * context is used to start the page.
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
import com.mivoro.android.suipaoandroid.baen.WuyeListBean;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class RecomWuyeAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list rather than a copy, and getItemCount and binding read it directly.
     */
    private List<WuyeListBean.DataBean> dataList;

    public RecomWuyeAdapter(List<WuyeListBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecomWuyeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wuye_point, parent, false);
        RecomWuyeViewHolder holder = new RecomWuyeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecomWuyeViewHolder) holder).bindData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class RecomWuyeViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_next)
        TextView tvNext;


        public RecomWuyeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        void bindData(final WuyeListBean.DataBean item, int posiion) {
            if (ObjectUtils.isNotEmpty(item.getVillageName())) {
                tvName.setText(item.getVillageName());
            } else {
                tvName.setText("");
            }

            // The create date string is shown as received, without parsing or reformatting.
            if (ObjectUtils.isNotEmpty(item.getCreateDate())) {
                tvContent.setText(item.getCreateDate());
            } else {
                tvContent.setText("");
            }

            // A tap does nothing unless both the user id and the entry id are non-empty, because
            // both go into the page address.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's context must be a BaseFragmenActivity for this cast to work.
                    // The opened fragment gets a fixed title and an address that carries userId
                    // and recommendId query parameters.
                    if (ObjectUtils.isNotEmpty(item.getUserId()) && ObjectUtils.isNotEmpty(item.getId())) {
                        ((BaseFragmenActivity) context).start(HotWebFragment.newInstance("物业推荐", "http://wap.app.example/html/recommendView.html?userId=" + item.getUserId() + "&recommendId=" + item.getId()));
                    }
                }
            });
        }
    }
}
