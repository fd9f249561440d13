package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;

import java.util.List;

public interface LiveRoomView {
    void showLoading();

    void showRoomInfo(LiveRoomBean.DataBean data);

    void showCourses(List<HomeCourseBean.DataBean> courseData);

    void showMessage(String msg);

    void hideLoading();

    void showPlaybacks(List<LivePlaybackBean.DataBean> playbacks);

    void showEmpty();

    /**
     * Same element type as showPlaybacks, so either method can receive a page of
     * LivePlaybackBean.DataBean.
     */
    void appendPlaybacks(List<LivePlaybackBean.DataBean> playbacks);

    void hideEmpty();

    /**
     * refreshData takes no arguments; the view has to reload from its own state.
     */
    void refreshData();

    void onPlayClicked();
}
