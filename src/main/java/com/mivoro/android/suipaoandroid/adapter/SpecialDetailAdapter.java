/*
 * Shows a topic's articles in a RecyclerView. Each row gets the article's cover image, title,
 * description with duration, and play count. Tapping a row passes the article to the
 * ArticleSelectListener set through setOnArticleSelectListener. The article list is held by
 * reference, so changes to it show only after the adapter is notified.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.annotation.SuppressLint;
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
import com.mivoro.android.suipaoandroid.baen.SpecialDetailBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class SpecialDetailAdapter extends RecyclerView.Adapter{
    private List<SpecialDetailBean.DataBean.ArticleListBean> articles;
    private Context context;
    private LayoutInflater inflater;
    private ArticleSelectListener listener;

    public SpecialDetailAdapter(Context context, List<SpecialDetailBean.DataBean.ArticleListBean> articles) {
        this.context = context;
        this.articles = articles;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_special_detail,parent,false);
        return new SpecialDetail(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only SpecialDetail holders are bound, which is the only type onCreateViewHolder returns.
        if(holder instanceof SpecialDetail)
            ((SpecialDetail)holder).bindArticle(articles.get(position),position);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    class SpecialDetail extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_step_cover)
        ImageView ivStepCover;
        @Bind(R.id.tv_step_name)
        TextView tvStepName;
        @Bind(R.id.tv_duration_action)
        TextView tvDurationAction;
        @Bind(R.id.tv_play_sum)
        TextView tvPlanSum;

        public SpecialDetail(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @SuppressLint("SetTextI18n")
        public void bindArticle(final SpecialDetailBean.DataBean.ArticleListBean article, int position) {
            // An article that ObjectUtils reports empty skips all image and text setting but still
            // gets a click listener.
            if(ObjectUtils.isNotEmpty(article)){
                if(ObjectUtils.isNotEmpty(article.getCoverImg()))
                    ImageLoader.loadImage(context,ivStepCover,ImageUrlHelper.getImageUrl(article.getCoverImg()), R.drawable.defaultdiagram2);
                if(ObjectUtils.isNotEmpty(article.getTitle()))
                    tvStepName.setText(article.getTitle());
                if(ObjectUtils.isNotEmpty(article.getDescribe()))
                    tvDurationAction.setText(article.getDescribe()+article.getDuration());
                // The count is always written. For example, 120 clicks shows as 120次播放 ("120
                // plays").
                tvPlanSum.setText(article.getClicks()+"次播放");
            }

            // Set again on each bind so a tap reports the article currently shown in this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onArticleSelected(article);
                }
            });
        }
    }

    /**
     * Must be called before any row is tapped, because the row click handler calls this listener
     * directly.
     */
    public void setOnArticleSelectListener(ArticleSelectListener listener){
        this.listener = listener;
    }

    public interface ArticleSelectListener{
        void onArticleSelected(SpecialDetailBean.DataBean.ArticleListBean article);
    }
}
