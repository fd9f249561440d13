/*
 * Screen contract for a live room page: room info, courses, playbacks, banner control, messages
 * and a progress dialog, with calls that hide the banner, playbacks or basic courses.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;

import java.util.List;

public interface LiveRoomView {
    void hideBanner();

    void showRoomInfo(LiveRoomBean.DataBean data);

    void showCourses(List<HomeCourseBean.DataBean> courseData);

    void showMessage(String msg);

    void startBannerAutoPlay();

    /**
     * showPlaybacks and appendPlaybacks take the same list type, so the caller picks which to call
     * instead of passing a flag as LivePlaybackView does.
     */
    void showPlaybacks(List<LivePlaybackBean.DataBean> playbacks);

    void hidePlaybacks();

    void appendPlaybacks(List<LivePlaybackBean.DataBean> playbacks);

    void hideBasicCourses();

    /**
     * Shows the progress dialog; hideProgress dismisses it.
     */
    void showProgress();

    void hideProgress();
}
