/*
 * Lists search points in a RecyclerView, showing at most the first ten, each as a row with the
 * point's name. Tapping a row passes its PointBean.DataBean to the listener given through
 * setOnPointSelectListener, so that listener must be set before the first tap. The constructor
 * keeps the caller's list by reference.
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

public class SearchBeforeAdapter extends RecyclerView.Adapter{

    private List<PointBean.DataBean> points;
    private LayoutInflater inflater;
    private Context context;
    private PointSelectListener listener;

    public SearchBeforeAdapter(List<PointBean.DataBean> points, Context context) {
        this.points = points;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_before,parent,false);
       return new BeforeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only BeforeViewHolder instances are bound, which is the only kind onCreateViewHolder
        // creates.
        if(holder instanceof BeforeViewHolder){
            ((BeforeViewHolder)holder).bindPoint(points.get(position),position);
        }
    }


    @Override
    public int getItemCount() {
        // Caps the count at ten. A list of 25 points shows rows 0 to 9, and a list of 4 shows all
        // four.
        return points.size()<10?points.size():10;
    }

    class BeforeViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_point_name)
        TextView tvPointName;
        /**
         * Holds the same view as the base class's itemView so the click listener below can be
         * attached to it.
         */
        private final View itemView;

        public BeforeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        void bindPoint(final PointBean.DataBean point, int position) {
            // An empty name leaves the text as it was, so a recycled row can keep the name it
            // showed before.
            if(ObjectUtils.isNotEmpty(point.getPointName()))
                tvPointName.setText(point.getPointName());

            // Each bind replaces the listener, so a tap reports the point bound last to this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPointSelected(point);
                }
            });
        }

    }

    public void setOnPointSelectListener(PointSelectListener listener){
        this.listener = listener;
    }

    public interface PointSelectListener{
        void onPointSelected(PointBean.DataBean point);
    }

}
