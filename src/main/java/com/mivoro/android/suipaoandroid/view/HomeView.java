/*
 * Screen contract for the home page, extending BaseView with adapters for plans, specials and
 * estates, point, live-room, user and course data, section visibility, month-card notices, banner
 * playback and progress state.
 */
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
 * Every implementer must provide all of these methods.
 */
public interface HomeView extends BaseView {
    void hideSections();

    void showUnreadCount(int unreadCount);

    void setPlanAdapter(AllPlanAdapter planAdapter);

    void setSpecialAdapter(AllSpecialAdapter specialAdapter);

    void setEstateAdapter(EstateAdapter estateAdapter);

    /**
     * showLocalPoint takes a HomePointBean entry while showPointDetail takes a PointBean entry, so
     * the two point calls expect different bean types.
     */
    void showLocalPoint(HomePointBean.DataBean result);

    void showLiveRoom(LiveRoomBean.DataBean result);

    void showPointDetail(PointBean.DataBean points);

    void showUserInfo(UserInfoBean.DataBean userInfoBean);

    void showMessage(String msgERROR);

    void showCourses(List<HomeCourseBean.DataBean> courseData);

    /**
     * The set...Hidden methods take true to hide, whereas hideSections, hideLiveCourse and
     * hideRecommendAct take no flag and can only hide.
     */
    void setPlansHidden(boolean hidden);

    void startBannerAutoPlay();

    void showPlaybacks(List<LivePlaybackBean.DataBean> data);

    /**
     * Month-card notices arrive as text: the expired case passes a name, the ending case passes
     * share info.
     */
    void showMonthCardExpired(String name);

    void setSubjectsHidden(boolean hidden);

    void hideLiveCourse();

    void showMonthCardEnding(String shareInfo);

    void setNearbyPointsHidden(boolean hidden);

    void showRecommendActs();

    void showLiveCourseLabel(String currDate);

    void showProgress();

    void hideProgress();

    void stopRefreshSpinner();

    void hideRecommendAct();

    void onStart2();

    void showBookingSuccess();

    void showWeekData();
}
