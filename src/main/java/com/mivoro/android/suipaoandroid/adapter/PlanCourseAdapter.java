/*
 * Shows plan course groups in a RecyclerView, one row per DataBean, each with a label header and
 * up to two article cards. onCreateViewHolder inflates item_discovery_plan_course_all for every
 * row, and onBindViewHolder passes the DataBean at that position to PlanCourse.bind. That method
 * fills the label and sends the first one or two articles to bindFirstCourse and bindSecondCourse.
 * A tap on the label starts AllColumnFragment through the host activity, and a tap on a card image
 * goes to the listener set with setOnCourseClickListener.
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
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class PlanCourseAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is stored as given, so getItemCount and binding read its current contents
     * directly.
     */
    private List<PlanCourseBean.DataBean> courseList;
    /**
     * Used for image loading and cast to BaseFragmenActivity on label taps, so it must be that
     * activity type.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnCourseClickListener is called. Card image taps use it without a check.
     */
    private OnCourseClickListener listener;

    public PlanCourseAdapter(List<PlanCourseBean.DataBean> courseList, Context context) {
        this.courseList = courseList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = inflater.inflate(R.layout.item_discovery_plan_course_all, parent, false);

        return new PlanCourse(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns PlanCourse, so this check always passes here.
        if (holder instanceof PlanCourse) {
            ((PlanCourse) holder).bind(courseList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // One row per DataBean. An empty list shows no rows.
        return courseList.size();
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the single article whose card image was tapped, not the whole group.
     */
    public interface OnCourseClickListener {
        void onCourseClick(PlanCourseBean.DataBean.ArticleListBean course);
    }

    /**
     * Holds the label views and two card slots. Slot 1 and slot 2 each have a container, an image,
     * a title, a duration line and a play count.
     */
    class PlanCourse extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_label)
        RelativeLayout rlLabel;
        @Bind(R.id.tv_label)
        TextView tvLabel;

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
        @Bind(R.id.tv_step_name_2)
        TextView tvStepName2;

        @Bind(R.id.tv_duration_action_1)
        TextView tvDurationAction1;
        @Bind(R.id.tv_duration_action_2)
        TextView tvDurationAction2;

        @Bind(R.id.tv_play_sum_1)
        TextView tvPlaySum1;
        @Bind(R.id.tv_play_sum_2)
        TextView tvPlaySum2;

        public PlanCourse(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView. They are null until this runs.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(final PlanCourseBean.DataBean course, int position) {
            if (ObjectUtils.isNotEmpty(course.getName())) {
                tvLabel.setText(course.getName());
            }

            // Opens the all-column page with type "course" and this group's name. A new listener
            // is set on each bind, so it always refers to the group currently shown.
            rlLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseFragmenActivity) context).start(AllColumnFragment.newInstance("course",course.getName()));
                }
            });

            // The card count follows the article count. With no article both slots are hidden,
            // with one article the second slot is hidden, and with two or more the first two fill
            // both slots.
            switch (course.getArticleList().size()) {
                case 0:
                    rlCourse1.setVisibility(View.GONE);
                    rlCourse2.setVisibility(View.GONE);
                    break;
                case 1:
                    rlCourse1.setVisibility(View.VISIBLE);
                    rlCourse2.setVisibility(View.GONE);

                    // Only slot 1 is filled. Slot 2 is hidden, so its old content is never seen.
                    bindFirstCourse(course.getArticleList().get(0));
                    break;
                case 2:
                default:
                    // a recycled holder may have hidden the courses before
                    rlCourse1.setVisibility(View.VISIBLE);
                    rlCourse2.setVisibility(View.VISIBLE);
                    // Only the first two articles are shown. With five articles, indices 2 to 4
                    // are never bound.
                    bindFirstCourse(course.getArticleList().get(0));

                    bindSecondCourse(course.getArticleList().get(1));
                    break;
            }
        }

        @SuppressLint("SetTextI18n")
        private void bindFirstCourse(final PlanCourseBean.DataBean.ArticleListBean article) {
            if (ObjectUtils.isNotEmpty(article.getCoverImg())) {
                ImageLoader.loadImage(context, ivCourse1, ImageUrlHelper.getImageUrl(article.getCoverImg()),
                        R.drawable.defaultdiagram2);
            } else {
                ivCourse1.setImageResource(R.drawable.defaultdiagram2);
            }
            if (ObjectUtils.isNotEmpty(article.getTitle())) {
                tvStepName1.setText(article.getTitle());
            } else {
                tvStepName1.setText("");
            }
            if (ObjectUtils.isNotEmpty(article.getDescribe())) {
                // Describe and duration are joined with no separator. For example, "A" and 20 give
                // "A20分钟". The line is cleared when describe is empty, even if duration is set.
                tvDurationAction1.setText(article.getDescribe()+article.getDuration()+"分钟");
            } else {
                tvDurationAction1.setText("");
            }
            // The click count is written with a trailing label, so 35 becomes "35 次播放".
            tvPlaySum1.setText(article.getClicks()+" 次播放");

            // Only the image is clickable, and the tap passes this slot's article to the listener.
            ivCourse1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCourseClick(article);
                }
            });
        }

        @SuppressLint("SetTextI18n")
        private void bindSecondCourse(final PlanCourseBean.DataBean.ArticleListBean article) {
            if (ObjectUtils.isNotEmpty(article.getCoverImg())) {
                ImageLoader.loadImage(context, ivCourse2, ImageUrlHelper.getImageUrl(article.getCoverImg()),
                        R.drawable.defaultdiagram2);
            } else {
                ivCourse2.setImageResource(R.drawable.defaultdiagram2);
            }
            if (ObjectUtils.isNotEmpty(article.getTitle())) {
                tvStepName2.setText(article.getTitle());
            } else {
                tvStepName2.setText("");
            }
            if (ObjectUtils.isNotEmpty(article.getDescribe())) {
                tvDurationAction2.setText(article.getDescribe()+article.getDuration()+"分钟");
            } else {
                tvDurationAction2.setText("");
            }
            tvPlaySum2.setText(article.getClicks()+" 次播放");

            ivCourse2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCourseClick(article);
                }
            });
        }
    }
}
