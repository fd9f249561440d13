/*
 * Lists my-train entries as RecyclerView rows, one per list entry, using the item_home_my_train
 * layout. The adapter inflates a row and wraps it in a holder whose view fields ButterKnife fills.
 * It then hands the entry at each position to the holder's bindData. The list given to the
 * constructor is kept by reference, so getItemCount reads its current size on every call.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.HomeBean;

import java.util.List;

public class HomeMyTrainAdapter extends RecyclerView.Adapter<HomeMyTrainAdapter.HomeMyTrainViewHolder> {
    private List<HomeBean.DataBean.MyTrainBean> trains;
    private Context context;
    private LayoutInflater inflater;

    public HomeMyTrainAdapter(List<HomeBean.DataBean.MyTrainBean> trains, Context context) {
        this.trains = trains;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HomeMyTrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_my_train, parent, false);
        return new HomeMyTrainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeMyTrainViewHolder holder, int position) {
        // The position is passed along because the holder picks its display mode from the
        // position, not from the bean.
        holder.bindData(trains.get(position), position);
    }

    @Override
    public int getItemCount() {
        return trains.size();
    }

    class HomeMyTrainViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_show_more)
        TextView tvShowMore;
        @Bind(R.id.rl_train)
        RelativeLayout rlTrain;
        @Bind(R.id.tv_my_train_name)
        TextView tvMyTrainName;
        @Bind(R.id.tv_train_num)
        TextView tvTrainNum;

        public HomeMyTrainViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(HomeBean.DataBean.MyTrainBean myTrainBean, int position) {
            // the fourth item shows the "more" entry instead of a train
            if (position == 3) {
                // Both visibilities are set in each branch because a recycled holder may arrive in
                // the other mode. For example, a holder first bound at position 3 and later
                // rebound at position 1 must show the train block again.
                tvShowMore.setVisibility(View.VISIBLE);
                rlTrain.setVisibility(View.GONE);
            } else {
                tvShowMore.setVisibility(View.GONE);
                rlTrain.setVisibility(View.VISIBLE);
            }
            // The name is written in both modes, and the concatenation gives the name's String
            // form before setText.
            tvMyTrainName.setText(myTrainBean.getTrainName() + "");

        }
    }
}
