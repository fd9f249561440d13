/*
 * Screen contract for a discovery playback page that shows room info, an adapter, a course list
 * and messages, and starts banner auto-play.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.DiscoveryPlaybackAdapter;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;

import java.util.List;

public interface DiscoveryPlaybackView {
    void showRoomInfo(LiveRoomBean.DataBean data);

    void setAdapter(DiscoveryPlaybackAdapter discoveryPlaybackAdapter);

    void showCourses(List<HomeCourseBean.DataBean> courses);

    void showMessage(String msgERROR);

    /**
     * setRefreshing and setLoading each take a flag, so one method both starts and stops its
     * indicator.
     */
    void setRefreshing(boolean refreshing);

    void setLoading(boolean loading);

    void startBannerAutoPlay();
}
