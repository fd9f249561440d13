/*
 * Shows a list of activities. Each row has a rounded cover image, a title, a date range, a
 * days-left countdown and a completion badge, and row taps are forwarded to an ItemClickListener.
 * The constructor keeps the caller's list by reference, and onBindViewHolder passes each item to
 * the holder's bindData, which reads the adapter's context and listener. setListener must be
 * called before any row is tapped, because the click handler calls listener directly.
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

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.MessageActBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.Date;
import java.util.List;

public class MyActAdapter extends RecyclerView.Adapter<MyActAdapter.MyActViewHolder> {
    private List<MessageActBean.DataBean> items;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Set only through setListener. It is read at click time, so a later setListener call also
     * affects rows that are already bound.
     */
    private ItemClickListener listener;
    /**
     * Receives the data bean of the tapped row.
     */
    public interface ItemClickListener{
        void onItemClick(MessageActBean.DataBean dataBean);
    }
    public MyActAdapter(List<MessageActBean.DataBean> items, Context context){
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyActViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_strategy_act_train,parent,false);
        return new MyActViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyActViewHolder holder, int position){
        holder.bindData(items.get(position), position);
    }

    @Override
    public int getItemCount(){
        return items.size();
    }

    /**
     * An inner class, so bindData can reach the adapter's context and listener fields.
     */
    class MyActViewHolder extends RecyclerView.ViewHolder{
        private final View rootView;
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_next)
        TextView tvNext;
        public MyActViewHolder(View rootView){
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this,rootView);
        }

        /**
         * Fields whose source is empty are cleared, so a recycled holder shows no leftover values
         * from an earlier row.
         */
        void bindData(final MessageActBean.DataBean data, int position){
            // The cover path goes through ImageUrlHelper.getImageUrl before loading, with a 20dp
            // corner radius converted to pixels. defaultdiagram2 is passed to the loader and is
            // also shown directly when there is no cover.
            if(ObjectUtils.isNotEmpty(data.getCoverPhoto())){
                ImageLoader.loadRoundedImage(context,ivImage,ImageUrlHelper.getImageUrl(data.getCoverPhoto()),
                        DensityUtil.dp2px(MyApplication.getInstance(),20.0F), R.drawable.defaultdiagram2);
            }else{
                ivImage.setImageResource(R.drawable.defaultdiagram2);
            }
            if(ObjectUtils.isNotEmpty(data.getTitle())){
                tvName.setText(data.getTitle());
            }else{
                tvName.setText("");
            }

            // Runs only when both dates are present. Otherwise the range, countdown and badge are
            // cleared.
            if(ObjectUtils.isNotEmpty(data.getStartDate()) && ObjectUtils.isNotEmpty(data.getEndDate())){
                Date startDate = DateUtils.parseDateTime(data.getStartDate());
                Date endDate = DateUtils.parseDateTime(data.getEndDate());
                // Builds the start month, 月, the start day, a dash, then the end month, 月 and the
                // end day, using DateUtils' month and day formatting.
                String date = DateUtils.formatMonth(startDate) +"月" + DateUtils.formatDay(startDate) +"-"+
                        DateUtils.formatMonth(endDate) +"月" + DateUtils.formatDay(endDate) ;
                tvContent.setText(date);
                // Converts seconds to whole days. Integer division truncates toward zero, so
                // 172800 s gives "2天后结束". "已结束" appears as soon as the end is past.
                long secondsLeft = DateUtils.secondsUntilNow(data.getEndDate());
                // A negative secondsLeft is handled by the checks below rather than by daysLeft.
                // For example, 86399 s gives daysLeft 0 and the text "0天后结束", while -3600 s gives
                // "已结束".
                int daysLeft = (int) (secondsLeft / 86400L);
                if(secondsLeft < 0){
                    tvNext.setText("已结束");
                }else{
                    tvNext.setText(daysLeft + "天后结束");
                }
                // The badge is hidden for ended activities. Only statuses 2 and 3 show it, so
                // any other status hides it.
                if(secondsLeft < 0){
                    tvStatus.setVisibility(View.GONE);
                }else{
                    tvStatus.setVisibility(View.VISIBLE);
                    if(data.getStatus() == 2){
                        tvStatus.setBackgroundResource(R.drawable.shape_gradient_rect);
                        tvStatus.setText("未完成");
                    }else if(data.getStatus() == 3){
                        tvStatus.setBackgroundResource(R.drawable.shape_bg_17);
                        tvStatus.setText("已完成");
                    }else{
                        tvStatus.setVisibility(View.GONE);
                    }
                }


            }else{
                tvContent.setText("");
                tvNext.setText("");
                tvStatus.setVisibility(View.GONE);
            }
            // Replaces the listener on each bind and captures this row's data, so a recycled
            // holder reports the bean it currently shows.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(data);
                }
            });
        }
    }

    /**
     * May be called at any time, since rows read the field when clicked.
     */
    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }


}
