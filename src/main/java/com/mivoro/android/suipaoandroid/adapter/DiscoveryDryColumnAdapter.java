/*
 * Lists columns of articles. Each row shows a column name header and up to two article cards taken
 * from that column's article list. The caller passes the list to the constructor, onBindViewHolder
 * hands each PlanCourseBean.DataBean to PlanCourse.bindData, and bindData picks card visibility
 * from the article count before filling cards through bindFirstArticle and bindSecondArticle. A
 * tap on the header opens AllColumnFragment through the hosting activity, and a tap on a cover
 * goes to the ArticleClickListener set with setOnArticleClickListener.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.PlanCourseBean;
import com.mivoro.android.suipaoandroid.fragment.newVersion.AllColumnFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

/**
 * Desc: 干货专栏适配器
 */

public class DiscoveryDryColumnAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so getItemCount and binding read whatever the caller's list holds at that
     * moment.
     */
    private List<PlanCourseBean.DataBean> dataList;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Must be set before any cover is tapped, because both card click handlers call it without a
     * null check.
     */
    private ArticleClickListener articleListener;

    public DiscoveryDryColumnAdapter(List<PlanCourseBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_discovery_drygoods_column, parent, false);
        return new PlanCourse(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates PlanCourse holders, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof PlanCourse) {
            ((PlanCourse) holder).bindData(dataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * One column row. The constructor binds the twelve fields, and bindData refills them every
     * time the holder is reused.
     */
    class PlanCourse extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_course_1)
        RelativeLayout rlCourse1;
        @Bind(R.id.rl_course_2)
        RelativeLayout rlCourse2;
        @Bind(R.id.iv_course_1)
        ImageView ivCourse1;
        @Bind(R.id.iv_course_2)
        ImageView ivCourse2;
        @Bind(R.id.tv_step_name_1)
        TextView tvStepName1;
        @Bind(R.id.tv_duration_action_1)
        TextView tvDurationAction1;
        @Bind(R.id.tv_step_name_2)
        TextView tvStepName2;
        @Bind(R.id.tv_duration_action_2)
        TextView tvDurationAction2;
        @Bind(R.id.tv_play_sum_1)
        TextView tvPlaySum1;
        @Bind(R.id.tv_play_sum_2)
        TextView tvPlaySum2;
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.rl_label)
        RelativeLayout rlLabel;

        public PlanCourse(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(final PlanCourseBean.DataBean dataBean, int pos) {
            //标题
            if (ObjectUtils.isNotNull(dataBean.getName())) {
                // When the name is null this line is skipped, so the label keeps whatever text the
                // reused holder last showed.
                tvLabel.setText(dataBean.getName());
            }
            // The context must be a BaseFragmenActivity, or the cast throws ClassCastException on
            // tap. The fragment receives "special" and the column name.
            rlLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseFragmenActivity) context).start(AllColumnFragment.newInstance("special", dataBean.getName()));
                }
            });

            //专栏类容
            switch (dataBean.getArticleList().size()) {
                // With no articles both cards are hidden; with more than two only the first two
                // are shown.
                case 0:
                    // Hiding the containers is enough, so the cards' old contents are left in
                    // place and just not shown.
                    rlCourse1.setVisibility(View.GONE);
                    rlCourse2.setVisibility(View.GONE);
                    break;
                case 1:
                    //只有一个item左边显示
                    rlCourse1.setVisibility(View.VISIBLE);
                    rlCourse2.setVisibility(View.GONE);
                    //第一个item
                    bindFirstArticle(dataBean.getArticleList().get(0));
                    break;
                case 2:
                default:
                    // Both cards are made visible again because a reused holder may have hidden
                    // them for a shorter column.
                    rlCourse1.setVisibility(View.VISIBLE);
                    rlCourse2.setVisibility(View.VISIBLE);
                    //第一个item
                    bindFirstArticle(dataBean.getArticleList().get(0));
                    //第二个item
                    bindSecondArticle(dataBean.getArticleList().get(1));
                    break;
            }
        }

        /**
         * 第一个item的数据
         */
        @SuppressLint("SetTextI18n")
        private void bindFirstArticle(final PlanCourseBean.DataBean.ArticleListBean article) {
            //封面
            if (ObjectUtils.isNotNull(article.getCoverImg())) {
                // Loads the cover only when present, with R.drawable.defaultdiagram2 passed to
                // ImageLoader. With no cover, the image view keeps its previous picture.
                ImageLoader.loadImage(context, ivCourse1, article.getCoverImg(), R.drawable.defaultdiagram2);
            }
            //标题
            if (ObjectUtils.isNotNull(article.getTitle())) {
                tvStepName1.setText(article.getTitle());
            }
            //描述
            if (ObjectUtils.isNotNull(article.getDescribe())) {
                // Description and duration are joined with no separator. For example, describe
                // "Core" and duration 15 give "Core15分钟". This line runs only when describe is
                // non-null.
                tvDurationAction1.setText(article.getDescribe() + article.getDuration() + "分钟");
            }
            //播放数
            tvPlaySum1.setText(article.getClicks() + " 次播放");

            // Captures this article, so a tap reports the article bound now, even after the holder
            // is reused.
            ivCourse1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    articleListener.onArticleClick(article);
                }
            });

        }

        /**
         * 第二个item的数据
         */
        @SuppressLint("SetTextI18n")
        private void bindSecondArticle(final PlanCourseBean.DataBean.ArticleListBean article) {
            //封面
            if (ObjectUtils.isNotNull(article.getCoverImg())) {
                // The same cover rule as the first card, applied to the right-hand image view.
                ImageLoader.loadImage(context, ivCourse2, article.getCoverImg(), R.drawable.defaultdiagram2);
            }

            //标题
            if (ObjectUtils.isNotNull(article.getTitle())) {
                tvStepName2.setText(article.getTitle());
            }

            //描述
            if (ObjectUtils.isNotNull(article.getDescribe())) {
                // Built the same way as the first card's description, for example "Core15分钟".
                tvDurationAction2.setText(article.getDescribe() + article.getDuration() + "分钟");
            }

            //播放数
            tvPlaySum2.setText(article.getClicks() + " 次播放");
            // The listener is replaced on each bind, so it always carries the second article most
            // recently bound.
            ivCourse2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    articleListener.onArticleClick(article);
                }
            });
        }
    }

    /**
     * Receives the article behind a tapped cover, from either card.
     */
    public interface ArticleClickListener {
        void onArticleClick(PlanCourseBean.DataBean.ArticleListBean articleBean);
    }

    /**
     * Should be called before the list can be tapped, since the cover handlers call
     * articleListener directly.
     */
    public void setOnArticleClickListener(ArticleClickListener listener) {
        this.articleListener = listener;
    }
}
