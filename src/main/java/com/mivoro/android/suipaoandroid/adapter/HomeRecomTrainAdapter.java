/*
 * Shows recommended trains as RecyclerView rows with an image and a name. Each row is inflated
 * from item_home_recom_train and wrapped in a holder whose view fields ButterKnife fills.
 * onBindViewHolder then passes the entry at each position to bindData, which loads the image
 * through ImageLoader from an address built by ImageUrlHelper. The list is kept by reference, so
 * changes to it show up once the adapter is notified.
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
import com.mivoro.android.suipaoandroid.baen.HomeBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class HomeRecomTrainAdapter extends RecyclerView.Adapter<HomeRecomTrainAdapter.HomeRecomTrainViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<HomeBean.DataBean.TrainBean> trains;

    public HomeRecomTrainAdapter(Context context, List<HomeBean.DataBean.TrainBean> trains) {
        this.context = context;
        this.trains = trains;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HomeRecomTrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_recom_train, parent, false);
        return new HomeRecomTrainViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(HomeRecomTrainViewHolder holder, int position) {
        holder.bindData(trains.get(position),position);
    }

    @Override
    public int getItemCount() {
        return trains.size();
    }

   class HomeRecomTrainViewHolder extends RecyclerView.ViewHolder {
        /**
         * Context kept for the image loader call made on each bind.
         */
        private final Context context;
        @Bind(R.id.iv_recom_train)
        ImageView ivRecomTrain;
        @Bind(R.id.tv_recom_train_name)
        TextView tvRecomTrainName;
        @Bind(R.id.tv_train_content)
        TextView tvTrainContent;

        public HomeRecomTrainViewHolder(View view,Context context) {
            super(view);
            this.context=context;
            ButterKnife.bind(this, view);
        }

        void bindData(HomeBean.DataBean.TrainBean trainBean, int position) {
            // Without a train image the load is skipped and the placeholder is shown instead, so a
            // recycled holder does not keep its previous image.
            if (ObjectUtils.isNotEmpty(trainBean.getTrain_img())) {
                // ImageUrlHelper turns the stored image value into the address that ImageLoader
                // fetches. bg_aoye, the same image used when there is no picture, is passed as the
                // last argument.
                ImageLoader.loadImage(context, ivRecomTrain, ImageUrlHelper.getImageUrl(trainBean.getTrain_img()), R.mipmap.bg_aoye);
            } else {
                ivRecomTrain.setImageResource(R.mipmap.bg_aoye);
            }
            // Only the name is written here; the row's content view keeps whatever text its layout
            // gives it.
            tvRecomTrainName.setText(trainBean.getTrainName());
        }
    }
}
