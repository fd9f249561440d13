package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;

import java.util.List;

/**
 * 课程中心页面 View 接口
 */
public interface CourseCenterView {

    void showToast(String s);

    void showBanner(List<HomeCourseBean.DataBean> courses);

    void hideBanner();

    void startBanner();

    void hidePlayback();

    void hideBasicVideo();

    void showLivePlayback(List<LivePlaybackBean.DataBean> list);

    void showBasicCourses(List<LivePlaybackBean.DataBean> list);

    void showLoading();

    void hideLoading();

    void playLive(LiveRoomBean.DataBean liveRoom);
}
