/*
 * Shows live courses in a RecyclerView, one row for each entry of the list given to the
 * constructor, and each row has a collapsed summary and an expandable detail panel.
 * onCreateViewHolder inflates item_list_live, and onBindViewHolder passes the course at that
 * position to LiveListViewHolder.bindData. bindData fills both copies of the title, type, date and
 * coach texts and works out a status code from the start and end dates. The adapter and its
 * holders share the courses list: tapping a row's rlDisplay writes the spread flag on every entry
 * and redraws all rows. Tapping the status label passes the course and its status code to the
 * listener set through setOnItemClickListener.
 */
package com.mivoro.android.suipaoandroid.adapter;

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
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.Date;
import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, so the setSpread calls in the click handler change the caller's beans,
     * and getItemCount follows whatever size this list has.
     */
    private List<HomeCourseBean.DataBean> courses;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public LiveListAdapter(Context context, List<HomeCourseBean.DataBean> courses) {
        this.context = context;
        this.courses = courses;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_list_live, parent, false);
        return new LiveListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type is ever created, so this check passes for every holder this adapter
        // made.
        if (holder instanceof LiveListViewHolder) {
            ((LiveListViewHolder) holder).bindData(courses.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    class LiveListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_user_header)
        CircleImageView civUserHeader;
        @Bind(R.id.tv_course_name_display)
        TextView tvDisplayName;
        @Bind(R.id.tv_course_type_display)
        TextView tvDisplayType;
        @Bind(R.id.tv_course_level_display)
        TextView tvDisplayLevel;
        @Bind(R.id.tv_course_date_display)
        TextView tvDisplayDate;
        @Bind(R.id.tv_course_teacher_display)
        TextView tvDisplayTeacher;
        @Bind(R.id.rl_live_course_detail)
        RelativeLayout rlDetail;
        @Bind(R.id.tv_course_name)
        TextView tvName;
        @Bind(R.id.tv_course_type_1)
        TextView tvType;
        @Bind(R.id.tv_course_level)
        TextView tvLevel;
        @Bind(R.id.tv_course_teacher)
        TextView tvTeacher;
        @Bind(R.id.tv_course_date)
        TextView tvDate;
        @Bind(R.id.tv_course_status)
        TextView tvStatus;
        @Bind(R.id.iv_photo)
        ImageView ivPhoto;
        @Bind(R.id.rl_display)
        RelativeLayout rlDisplay;

        public LiveListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Every view is written on each call, with blank text or the default image when a field is
         * empty, because a recycled holder would otherwise still show the previous row's content.
         */
        public void bindData(final HomeCourseBean.DataBean bean, final int position) {
            // Assigned exactly once on each branch below and captured by the status click
            // listener, so onItemClick gets the code computed at bind time: 3, 4, 1, 2 or -1.
            final int status;
            if (bean.isSpread()) {
                rlDetail.setVisibility(View.VISIBLE);
            } else {
                rlDetail.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(bean.getHeadPhoto())) {
                ImageLoader.loadBitmap(context, civUserHeader, bean.getHeadPhoto(), R.drawable.defaultdiagram3);
            } else {
                civUserHeader.setImageResource(R.drawable.defaultdiagram3);
            }
            if (ObjectUtils.isNotEmpty(bean.getPicture())) {
                ImageLoader.loadImage(context, ivPhoto, bean.getPicture(), R.drawable.defaulthumanavatar);
            } else {
                ivPhoto.setImageResource(R.drawable.defaulthumanavatar);
            }
            if (ObjectUtils.isNotEmpty(bean.getTitle())) {
                tvDisplayName.setText(bean.getTitle());
                tvName.setText(bean.getTitle());
            } else {
                tvDisplayName.setText("");
                tvName.setText("");
            }
            if (ObjectUtils.isNotEmpty(bean.getApplication())) {
                tvDisplayType.setText(bean.getApplication());
                tvType.setText(bean.getApplication());
            } else {
                tvDisplayType.setText("");
                tvType.setText("");
            }
            // The label and its background are cleared first because the -1 paths set neither, and
            // a recycled row would otherwise keep its old label.
            tvStatus.setText("");
            tvStatus.setBackgroundResource(0);
            //时间处理
            if (ObjectUtils.isNotEmpty(bean.getStartDate()) && ObjectUtils.isNotEmpty(bean.getEndDate())) {
                // Worked examples of the sign tests: start -600 with end 1200 gives status 3, and
                // end -5 gives 4 whatever the start is. Start 300 with end 900 goes to the booking
                // switch. Start 0 with end 900, or an end of exactly 0, matches no test and gives
                // -1.
                long startSeconds = DateUtils.secondsUntilNow(bean.getStartDate());
                long endSeconds = DateUtils.secondsUntilNow(bean.getEndDate());
                //正在播放
                if (startSeconds < 0 && endSeconds > 0) {
                    tvStatus.setText("正在播放");
                    tvStatus.setBackgroundResource(R.drawable.shape_gradient_rect);
                    status = 3;
                    //已结束
                } else if (endSeconds < 0) {
                    tvStatus.setText("已结束");
                    tvStatus.setBackgroundResource(R.drawable.shape_bg_17);
                    status = 4;
                    //直播预约中或者已预约
                } else if (startSeconds > 0) {
                    // Only for courses that have not started. Bean status 1 or 2 picks the booking
                    // label, and any other value gives -1 and leaves the label blank.
                    switch (bean.getStatus()) {//预约状态,1:未预约,2:已预约
                        case 1:
                            status = 1;
                            tvStatus.setBackgroundResource(R.drawable.shape_gradient_rect);
                            tvStatus.setText("预约");
                            break;
                        case 2:
                            status = 2;
                            tvStatus.setBackgroundResource(R.drawable.shape_bg_17);
                            tvStatus.setText("已预约");
                            break;
                        default:
                            status = -1;
                            break;
                    }
                } else {
                    status = -1;
                }
                // Both dates are parsed again to build the text, and only the end date's time of
                // day is used. The label reads as start month-day, weekday, start hour:minute,
                // then end hour:minute, and the same text fills the summary and detail date views.
                Date startDate = DateUtils.parseDateTime(bean.getStartDate());
                Date endDate = DateUtils.parseDateTime(bean.getEndDate());
                StringBuilder date = new StringBuilder();
                date.append(DateUtils.formatMonth(startDate)).append("-").append(DateUtils.formatDay(startDate)).append(" ")
                        .append(DateUtils.getWeekdayName(startDate)).append(" ").append(DateUtils.formatHour(startDate))
                        .append(":").append(DateUtils.formatMinute(startDate)).append("-").append(DateUtils.formatHour(endDate))
                        .append(":").append(DateUtils.formatMinute(endDate));
                tvDisplayDate.setText(date.toString());
                tvDate.setText(date.toString());
            } else {
                tvDisplayDate.setText("");
                tvDate.setText("");
                status = -1;
            }
            if (ObjectUtils.isNotEmpty(bean.getCoachName())) {
                tvDisplayTeacher.setText("教练：" + bean.getCoachName());
                tvTeacher.setText("教练：" + bean.getCoachName());
            } else {
                tvDisplayTeacher.setText("");
                tvTeacher.setText("");
            }

            // A click marks this course as spread and every other course as not spread, then
            // notifyDataSetChanged rebinds all rows so that each panel's visibility follows its
            // flag. The loop skips the position captured at this bind.
            rlDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setSpread(true);
                    for (int i = 0; i < courses.size(); i++) {
                        if (i != position) {
                            courses.get(i).setSpread(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // onItemClickListener is read when the label is clicked, not when the row is bound, so
            // a listener set after binding still receives taps; it must be set before any tap
            // reaches this point.
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(bean, status);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HomeCourseBean.DataBean dataBean, int status);
    }

    /**
     * Replaces any earlier listener, and that one listener serves every row.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
