package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.AllPlanAdapter;
import com.mivoro.android.suipaoandroid.adapter.AllSpecialAdapter;
import com.mivoro.android.suipaoandroid.adapter.EstateAdapter;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.HomePointBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.suipao_core.base.BaseView;

import java.util.List;

/**
 * Besides display callbacks, this view declares lifecycle-named methods, most with a 2 suffix;
 * every implementer must provide all of them.
 */
public interface HomeView extends BaseView {
    void showLoading();

    /**
     * The tab is selected by an int index.
     */
    void setSelectedTab(int selectedTab);

    void setPlanAdapter(AllPlanAdapter planAdapter);

    void setSpecialAdapter(AllSpecialAdapter specialAdapter);

    void setEstateAdapter(EstateAdapter estateAdapter);

    void showLocalPoint(HomePointBean.DataBean result);

    void showLiveRoom(LiveRoomBean.DataBean result);

    void showPointDetail(PointBean.DataBean points);

    void showUserInfo(UserInfoBean.DataBean userInfoBean);

    void showMessage(String msgERROR);

    void showCourses(List<HomeCourseBean.DataBean> courseData);

    void setRefreshing(boolean b);

    void hideLoading();

    void showPlaybacks(List<LivePlaybackBean.DataBean> data);

    void showTitle(String name);

    void setLoadingMore(boolean loading);

    void showEmpty();

    void showSubtitle(String shareInfo);

    void setEmptyVisible(boolean visible);

    void refreshData();

    /**
     * The date arrives as a ready-made String.
     */
    void showDate(String currDate);

    void onResume2();

    void onPause2();

    void onCreateView2();

    void hideRecommendAct();

    void onStart2();

    void onStop2();

    void onRefresh2();
}
