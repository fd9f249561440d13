/*
 * Fills a course card's text views from a HomeCourseBean.DataBean and works out its status code.
 * Coach, title and application text are each set only when the value is non-empty and the view is
 * non-null. The status label, its background, the people count and the time range are set only
 * when both dates and courseStatusTV are present. The status comes from the signs of
 * DateUtils.secondsUntilNow for the start and end dates, and before the start it comes from
 * data.getStatus().
 */
package com.mivoro.android.suipaoandroid.function.course;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.Date;

public class CourseInfoBinder {

    /**
     * 绑定直播信息
     *
     * @param data               课程信息
     * @param coachNameTV        教练名TV
     * @param titleTV            课程标题
     * @param applicationTV      课程应用范围
     * @param courseStatusTV     课程预约状态
     * @param courseTimeTV       课程显示时间TV
     * @param numberOfPeopleTV   人数TV (may be null)
     * @return 0无状态, 1待预约, 2已预约, 3正在直播, 4已结束
     */
    @SuppressLint("SetTextI18n")
    public static int bindCourseInfo(HomeCourseBean.DataBean data, TextView coachNameTV, TextView titleTV, TextView applicationTV,
                                     TextView courseStatusTV, TextView courseTimeTV, TextView numberOfPeopleTV) {
        // The result stays 0 in several cases: data or either date is empty, courseStatusTV is
        // empty, the status before the start is neither 1 nor 2, or the two values fit none of the
        // three branches (for example start 0, end 300).
        int courseStatus = 0;
        // Returns before any view is touched, so the caller's views keep whatever text they had.
        if (!ObjectUtils.isNotEmpty(data)) {
            return courseStatus;
        }
        if (ObjectUtils.isNotEmpty(data.getCoachName()) && coachNameTV != null) {
            coachNameTV.setText("教练：" + data.getCoachName());
        }
        if (ObjectUtils.isNotEmpty(data.getTitle()) && titleTV != null) {
            titleTV.setText(data.getTitle());
        }
        if (ObjectUtils.isNotEmpty(data.getApplication()) && applicationTV != null) {
            applicationTV.setText(data.getApplication());
        }
        if (ObjectUtils.isNotEmpty(data.getStartDate()) && ObjectUtils.isNotEmpty(data.getEndDate())
                && ObjectUtils.isNotEmpty(courseStatusTV)) {
            long startTime = DateUtils.secondsUntilNow(data.getStartDate());
            long endTime = DateUtils.secondsUntilNow(data.getEndDate());
            // A negative start value and a positive end value mean the course is in progress:
            // start -600 and end 1200 give status 3. This branch needs a positive end, so any
            // negative end falls through to status 4 whatever the start value is.
            if (startTime < 0 && endTime > 0) {
                courseStatusTV.setText("正在播放");
                if (numberOfPeopleTV != null) numberOfPeopleTV.setText("观看人数" + data.getUserNum());
                courseStatusTV.setBackgroundResource(R.drawable.shape_gradient_rect);
                courseStatus = 3;
            } else if (endTime < 0) {
                courseStatusTV.setText("已结束");
                courseStatusTV.setBackgroundResource(R.drawable.shape_bg_17);
                if (numberOfPeopleTV != null) numberOfPeopleTV.setText("观看人数" + data.getUserNum());
                courseStatus = 4;
            } else if (startTime > 0) {
                switch (data.getStatus()) {
                    case 1:
                        courseStatusTV.setText("预约");
                        courseStatusTV.setBackgroundResource(R.drawable.shape_gradient_rect);
                        if (numberOfPeopleTV != null) numberOfPeopleTV.setText("预约人数" + data.getUserNum());
                        courseStatus = 1;
                        break;
                    case 2:
                        courseStatusTV.setText("已预约");
                        courseStatusTV.setBackgroundResource(R.drawable.shape_bg_17);
                        if (numberOfPeopleTV != null) numberOfPeopleTV.setText("预约人数" + data.getUserNum());
                        courseStatus = 2;
                        break;
                    default:
                        //nothing to do
                }
            }
            // The time range is built even when no status branch matched. It reads start
            // month-day, start weekday, start hour:minute, then end hour:minute, so the end date's
            // month and day never appear.
            Date startCivilTime = DateUtils.parseDateTime(data.getStartDate());
            Date endCivilTime = DateUtils.parseDateTime(data.getEndDate());
            StringBuilder builder = new StringBuilder();
            builder.append(DateUtils.formatMonth(startCivilTime)).append("-").append(DateUtils.formatDay(startCivilTime))
                    .append(" ").append(DateUtils.getWeekdayName(startCivilTime)).append(" ").append(DateUtils.formatHour(startCivilTime))
                    .append(":").append(DateUtils.formatMinute(startCivilTime)).append("-").append(DateUtils.formatHour(endCivilTime))
                    .append(":").append(DateUtils.formatMinute(endCivilTime));
            courseTimeTV.setText(builder.toString());
        }
        return courseStatus;
    }
}
