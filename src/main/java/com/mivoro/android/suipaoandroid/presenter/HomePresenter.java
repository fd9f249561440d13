/*
 * Presenter for the home screen: each load method sends one tagged HTTP request and, through its
 * data, error, success and complete callbacks, updates the HomeView and in some cases caches
 * results in UserManager. The plan, special and nearby-point lists are created once, shared with
 * their adapters, and then refilled in place. A Baidu LocationClient reports fixes, and a fix more
 * than 1000 m from the stored one replaces the stored coordinates and reloads the local treadmill
 * and nearby points. refreshData and refreshNearbyIfLocated skip location requests until that
 * first fix. The remaining methods are status-bar helpers that work on an Activity's window.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.AllPlanAdapter;
import com.mivoro.android.suipaoandroid.adapter.AllSpecialAdapter;
import com.mivoro.android.suipaoandroid.adapter.EstateAdapter;
import com.mivoro.android.suipaoandroid.adapter.HomeRecomActAdapter;
import com.mivoro.android.suipaoandroid.adapter.HomeStrategyAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.ActOrStatrageBean;
import com.mivoro.android.suipaoandroid.baen.AllPlanListBean;
import com.mivoro.android.suipaoandroid.baen.AllSpecialListBean;
import com.mivoro.android.suipaoandroid.baen.HomeBean;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.HomePointBean;
import com.mivoro.android.suipaoandroid.baen.HomeWeekBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.baen.MessageActBean;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.rong.RongManager;
import com.mivoro.android.suipaoandroid.view.HomeView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements EstateAdapter.PointClickListener so that point clicks from estateAdapter, registered
 * in the constructor, are forwarded to the view.
 */
public class HomePresenter extends BasePresenter<HomeView> implements EstateAdapter.PointClickListener{

    /**
     * Null until startLocation runs, and replaced by a new client on every startLocation call.
     */
    private LocationClient locationClient;
    /**
     * Both coordinates stay 0 until the first location fix, and the code treats 0 as "not located
     * yet". Only the location listener changes them.
     */
    private double longitude = 0d;//经
    private double latitude = 0d; //纬
    /**
     * Earth radius in meters, so isBeyondDistance turns an arc angle in radians into meters.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    private List<HomeBean.DataBean.ActiveBean> activeList;
    private List<HomeBean.DataBean.ActiveBean> recomActiveList;
    private HomeRecomActAdapter recomActAdapter;
    private HomeStrategyAdapter strategyAdapter;
    private int loadCounter;
    private HomeView view;


    /**
     * Final lists that the adapters were built with. They are only ever cleared and refilled,
     * never reassigned, so the adapters keep seeing the current data.
     */
    private final List<AllPlanListBean.DataBean> allPlanList;
    private final AllPlanAdapter allPlanAdapter;

    private final List<AllSpecialListBean.DataBean> allSpecialList;
    private final AllSpecialAdapter allSpecialAdapter;

    /**
     * Holds at most three points, because loadNearbyPoints copies no more than that into it.
     */
    private List<PointBean.DataBean> pointList;
    private EstateAdapter estateAdapter;

    /**
     * A null view throws before any adapter is created.
     */
    public HomePresenter(HomeView view) {
        this.view = view;
        if (view == null) {
            throw new NullPointerException("View is NULL!!!!!!!!!!!");
        }

        // Each adapter gets the list it will display. The load methods later fill these same list
        // objects, so they must not be replaced.
        allPlanList = new ArrayList<>();
        allPlanAdapter = new AllPlanAdapter(view.getContext(), allPlanList);

        allSpecialList = new ArrayList<>();
        allSpecialAdapter = new AllSpecialAdapter(view.getContext(), allSpecialList);

        pointList = new ArrayList<>();
        estateAdapter = new EstateAdapter(pointList, view.getContext());

        // Hands the adapters to the view once, so later refreshes only need notifyDataSetChanged.
        view.setSpecialAdapter(allSpecialAdapter);
        view.setPlanAdapter(allPlanAdapter);
        view.setEstateAdapter(estateAdapter);

        // Routes the adapter's point clicks to onPointClick below.
        estateAdapter.setListener(this);
    }

    /**
     * Every request built in this class passes this presenter to cancelByTag, and OkGo cancels
     * requests by that same tag here. The progress indicator is hidden first, because cancelled
     * requests that showed it may never reach their own hideProgress.
     */
    public void cancelRequests() {
        view.hideProgress();
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    /**
     * Starts all the section requests at once with no ordering between them, and each one updates
     * its own part of the view. Nearby points are requested only after a location fix has set both
     * coordinates.
     */
    public void refreshData() {
        loadUserInfoAndWeek();  //获取用户数据
        loadLiveBooks();    //获取直播预定
        loadActivities();   //获取活动
        loadPlans();    //获取训练计划
        loadSpecials(); //获取专题
        if (longitude != 0 && latitude != 0) {
            loadNearbyPoints(String.valueOf(longitude), String.valueOf(latitude));  //获取点位
        }
    }

    /**
     * 获取活动信息
     */

    public void loadActivities() {
        // Paired with view.hideProgress() in the complete callback, which runs after the data, error
        // or success callback.
        view.showProgress();
        String url = UrlBuilder.getInstance().getAppMessageUrl("1");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        ActOrStatrageBean bean = ActOrStatrageBean.objectFromData(response);
                        // Both an unparsable response and an empty list hide the
                        // recommended-activity section.
                        if (ObjectUtils.isNotEmpty(bean)) {
                            List<ActOrStatrageBean.DataBean> data = bean.getData();
                            if (ObjectUtils.isNotEmpty(data) && data.size() > 0) {
                                // Only a non-empty result replaces the cached activities.
                                // Otherwise the cache keeps its previous contents and
                                // view.hideRecommendAct() is called.
                                UserManager.getInstance().setActivities(data);
                            } else {
                                view.hideRecommendAct();
                            }
                        } else {
                            view.hideRecommendAct();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        // Both onError and onSuccess show the message and hide the section; only
                        // onData can keep it populated.
                        view.showMessage(msg);
                        view.hideRecommendAct();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                        view.hideRecommendAct();
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // Shown in every outcome, so showRecommendActs runs even after
                        // hideRecommendAct was called in one of the earlier callbacks.
                        view.hideProgress();
                        view.showRecommendActs();
                    }
                })
                .build().requestWithAuth();
    }

    /**
     * 训练计划
     */
    public void loadPlans() {
        String url = UrlBuilder.getInstance().getArticlePlanListUrl("2");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        AllPlanListBean bean = AllPlanListBean.objectFromData(response);
                        // Replaces the plan list only when the response has at least one entry.
                        // Otherwise the section is hidden and the old entries stay in the list.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
                            view.setPlansHidden(false);
                            allPlanList.clear();
                            allPlanList.addAll(bean.getData());
                            allPlanAdapter.notifyDataSetChanged();
                        } else {
                            view.setPlansHidden(true);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                        view.setPlansHidden(true);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                        view.setPlansHidden(true);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // This plan request is the only one whose completion stops the
                        // pull-to-refresh spinner.
                        view.stopRefreshSpinner();
                    }
                })
                .build().requestWithAuth();
    }

    /**
     * 专题
     */
    public void loadSpecials() {
        String url = UrlBuilder.getInstance().getArticleSpecialListUrl("2");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        AllSpecialListBean bean = AllSpecialListBean.objectFromData(response);
                        // Same replace-or-hide rule as loadPlans. Unlike plans, the error and
                        // success-message paths here only show the message and leave the section's
                        // visibility unchanged.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
                            view.setSubjectsHidden(false);
                            allSpecialList.clear();
                            allSpecialList.addAll(bean.getData());
                            allSpecialAdapter.notifyDataSetChanged();
                        } else {
                            view.setSubjectsHidden(true);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .build().requestWithAuth();
    }

    /**
     * 我的直播预约
     */
    public void loadLiveBooks() {
        String url = UrlBuilder.getInstance().getAbsoluteUrl("a/liveBook/list");
        HttpRequest.newBuilder().url(url).cancelByTag(this).setDataCallback(new DataCallback() {
            @Override
            public void onData(String response) {
                HomeCourseBean bean = HomeCourseBean.objectFromData(response);
                if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData()) &&
                        bean.getData().size() > 0) {
                    // Shows at most three bookings. For example, 5 bookings show the first 3, and
                    // 2 bookings show both.
                    if (bean.getData().size() < 3) {
                        view.showCourses(bean.getData());
                    } else {
                        List list = new ArrayList<>();
                        for (int i = 0; i < 3; i++) {
                            list.add(bean.getData().get(i));
                        }
                        view.showCourses(list);
                    }
                    view.showLiveCourseLabel("直播中");
                } else {
                    // No bookings, an error, or a message-only success all fall back to requesting
                    // playbacks, so the live section shows either bookings or recordings.
                    loadPlaybacks();
                }
            }
        })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        loadPlaybacks();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        loadPlaybacks();
                    }
                })
                .build().requestWithAuth();
    }

    /**
     * 直播回放
     */
    public void loadPlaybacks() {
        // Sends type "1" with the playback list request.
        String url = UrlBuilder.getInstance().getAbsoluteUrl("a/liveRecord/list");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .param("type", "1")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        Log.e("HomePresenter", "getPlaybackData: 000000000000000" + response);
                        LivePlaybackBean bean = LivePlaybackBean.objectFromData(response);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData()) &&
                                bean.getData().size() > 0) {
                            // The label is switched to the playback text, replacing the live label
                            // that loadLiveBooks would set.
                            view.showPlaybacks(bean.getData());
                            view.showLiveCourseLabel("直播回放");
                        } else {
                            // With no playbacks either, the whole live-course section is hidden.
                            view.hideLiveCourse();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                        view.hideLiveCourse();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                        view.hideLiveCourse();
                    }
                })
                .build().getAuth();
    }

    /**
     * 当前所在地的跑步机
     */
    public void refreshNearbyIfLocated() {
        // Does nothing until a location fix has set both coordinates away from 0.
        if (longitude != 0 && latitude != 0) {
            loadLocalTreadmill(String.valueOf(longitude), String.valueOf(latitude));
        }
    }

    /**
     * 获取当前位置跑步机信息
     */
    public void loadLocalTreadmill(String longitude, String latitude) {
        String url = UrlBuilder.getInstance().getAbsoluteUrl("a/treadmillPoint/localTreadmill");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .param("lng", longitude)
                .param("lat", latitude)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        HomePointBean bean = HomePointBean.objectFromData(response);
                        // Any non-empty data is passed straight to the view. Every other outcome,
                        // including errors and message-only successes, calls showLocalPoint(null).
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            view.showLocalPoint(bean.getData());
                        } else {
                            view.showLocalPoint(null);
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                        view.showLocalPoint(null);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                        view.showLocalPoint(null);
                    }
                })
                .build().getAuth();
    }

    /**
     * 获取用户信息，推荐计划
     */
    public void loadUserInfoAndWeek() {
        // Paired with view.hideProgress() in the complete callback below.
        view.showProgress();
        // Requests the user info together with the week data. The result is cached in UserManager,
        // and showWeekData runs on completion in every outcome.
        String url = UrlBuilder.getInstance().getAbsoluteUrl("a/user/infoAndWeek");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        HomeWeekBean bean = HomeWeekBean.objectFromData(response);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            // The cache is written only when data arrived, so a failed request
                            // leaves the previous week data in place.
                            UserManager.getInstance().setWeekData(bean.getData());
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.hideProgress();
                        view.showWeekData();
                    }
                })
                .build().requestWithAuth();
    }

    /**
     * 获取附近的跑步机信息
     */
    public void loadNearbyPoints(String longitude, String latitude) {
        // This request sets no error, success or complete callbacks, so only a data response
        // changes the view.
        String url = UrlBuilder.getInstance().getAbsoluteUrl("v1/treadmillPoint/getPoint");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .param("lng", longitude)
                .param("lat", latitude)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        PointBean bean = PointBean.objectFromData(response);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
                            view.setNearbyPointsHidden(false);
                            pointList.clear();
                            // The adapter list gets at most three points (7 received gives 3
                            // shown), but UserManager caches the full list of all 7.
                            if (bean.getData().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    pointList.add(bean.getData().get(i));
                                }
                            } else {
                                pointList.addAll(bean.getData());
                            }
                            estateAdapter.notifyDataSetChanged();
                            UserManager.getInstance().setPoints(bean.getData());
                        } else {
                            // The section is hidden and pointList keeps its previous contents.
                            view.setNearbyPointsHidden(true);
                        }
                    }
                })
                .build().getAuth();
    }

    /**
     * 推荐活动
     */
    public void fillRecomActivities(final List<ActOrStatrageBean.DataBean> recomActiveList,
                                    final HomeRecomActAdapter recomActAdapter) {
        // Fills the caller's list, not the fields, with only the type 1 entries from the cached
        // activities. If no entry survives the filter, or nothing is cached, view.hideRecommendAct() is
        // called. The adapter is still notified in the filtered case so it can show the empty
        // list.
        List<ActOrStatrageBean.DataBean> statageList = UserManager.getInstance().getActivities();
        if (ObjectUtils.isNotEmpty(statageList)) {
            if (statageList.size() > 0) {
                recomActiveList.clear();
                for (ActOrStatrageBean.DataBean bean : statageList) {
                    if (bean.getType() == 1) {
                        recomActiveList.add(bean);
                    }
                }
                if (recomActiveList.size() <= 0) {
                    view.hideRecommendAct();
                }
                recomActAdapter.notifyDataSetChanged();
            } else {
                view.hideRecommendAct();
            }
        } else {
            view.hideRecommendAct();
        }
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        final String url = UrlBuilder.getInstance().getAbsoluteUrl("a/user/getUserInfo");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        UserInfoBean bean = UserInfoBean.objectFromData(response);
                        // data is null whenever the bean is empty, so the check below covers both
                        // a missing bean and a missing payload.
                        final UserInfoBean.DataBean data = ObjectUtils.isNotEmpty(bean) ? bean.getData() : null;
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(data)) {
                            view.showUserInfo(data);
                            UserManager.getInstance().setUserInfo(data);

                            // The two branches read different preference keys, so each reminder
                            // dialog is gated by its own stored value.
                            if (data.getMonthcart_able() == 1) { //当用户是月卡会员
                                long day = DateUtils.daysUntil(data.getMonthcart_end_date());
                                // Shown only when fewer than 5 days remain (3 days gives "3") and
                                // the stored "dialoghome" value is 2. A missing key reads as 1,
                                // which does not match. After showing, the value is set to 1, so
                                // this class never shows it twice; it shows again only if
                                // something stores 2 again.
                                if (day < 5 && (int) PrefsUtils.getValue(view.getContext(), "dialoghome", 1) == 2) {
                                    view.showMonthCardEnding(String.valueOf(day));
                                    PrefsUtils.putValue(view.getContext(), "dialoghome", 1);
                                }
                            } else {
                                // For a user who is no longer a month-card member but has both
                                // dates recorded. The dialog shows when "dialoghomelose" holds
                                // 110, then the value is reset to 111, which is also the default
                                // for a missing key.
                                if (ObjectUtils.isNotEmpty(data.getMonthcart_start_date()) && ObjectUtils.isNotEmpty(data.getMonthcart_end_date()) && (int) PrefsUtils.getValue(view.getContext(), "dialoghomelose", 111) == 110) {
                                    view.showMonthCardExpired("0");
                                    PrefsUtils.putValue(view.getContext(), "dialoghomelose", 111);
                                }
                            }
                        } else {
                            // An empty response clears the cached user, which connectRongIm then
                            // rejects with an error message.
                            UserManager.getInstance().setUserInfo(null);
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build().requestWithAuth();
    }

    public void loadUnreadMessageCount() {
        final String url = UrlBuilder.getInstance().getAbsoluteUrl("a/appUserMessage/list");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        MessageActBean bean = MessageActBean.objectFromData(response);
                        if (ObjectUtils.isNotEmpty(bean)) {
                            List<MessageActBean.DataBean> list = bean.getData();
                            if (ObjectUtils.isNotEmpty(list) && list.size() > 0) {
                                // Counts only the entries with type 2 and status 1. For 4 messages
                                // where two match, 2 is shown and stored.
                                int num = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getType() == 2 && list.get(i).getStatus() == 1) {
                                        num++;
                                    }
                                }
                                view.showUnreadCount(num);
                                // Stored under "message_num" only when the list is non-empty. An
                                // empty or failed response leaves both the view and the stored
                                // count unchanged.
                                PrefsUtils.putValue(view.getContext(), "message_num", num);
                            }
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build().requestWithAuth();
    }

    public void saveLiveBook(String bookId) {
        final String url = UrlBuilder.getInstance().getAbsoluteUrl("a/liveBook/save");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .param("bookId", bookId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String msg) {
                        // Any data response counts as a successful booking; its content is not
                        // read.
                        view.showBookingSuccess();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // Runs in every outcome, so the banner resumes and the bookings are
                        // requested again whether the booking succeeded or not.
                        view.startBannerAutoPlay();
                        loadLiveBooks();
                    }
                })
                .build().getAuth();
    }

    /**
     * 获取点信息
     */
    public PointBean.DataBean convertPoint(HomePointBean.DataBean data) {
        PointBean.DataBean bean = null;
        // Returns null if the input or any of id, city, latitude, longitude, name or image is
        // empty. Only those six fields are required.
        if (!ObjectUtils.isNotEmpty(data) || !ObjectUtils.isNotEmpty(data.getId())
                || !ObjectUtils.isNotEmpty(data.getPointCity()) || !ObjectUtils.isNotEmpty(data.getPointLat())
                || !ObjectUtils.isNotEmpty(data.getPointLng()) || !ObjectUtils.isNotEmpty(data.getPointName())
                || !ObjectUtils.isNotEmpty(data.getPointImg())) {
        } else {
            bean = new PointBean.DataBean();
            bean.setId(data.getId());
            // Distance, address and the two treadmill counts are copied without checks, so they
            // may be empty in the result.
            bean.setDistance(data.getDistance());
            bean.setPointAddr(data.getPointAddr());
            bean.setPointCity(data.getPointCity());
            bean.setPointLat(data.getPointLat());
            bean.setPointLng(data.getPointLng());
            bean.setPointName(data.getPointName());
            bean.setPointImg(data.getPointImg());
            bean.setTreadmillNum(data.getTreadmillNum());
            bean.setUseableTreadmill(data.getUseableTreadmill());
        }
        return bean;
    }

    /**
     * 进入直播
     */
    public void enterLiveRoom(String roomId) {
        final String url = UrlBuilder.getInstance().getAbsoluteUrl("a/liveRoom/roomIn");
        HttpRequest.newBuilder().url(url).cancelByTag(this)
                .param("roomNum", roomId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String response) {
                        LiveRoomBean bean = LiveRoomBean.objectFromData(response);
                        // The room is only opened after the chat connection in connectRongIm
                        // succeeds. An empty room response does nothing visible.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            connectRongIm(bean.getData());
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .build().getAuth();
    }

    private void connectRongIm(final LiveRoomBean.DataBean room) {
        final UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
        // Needs a cached user with both a social token and a head image. Otherwise only an error
        // message is shown and no connection is tried.
        if (ObjectUtils.isNotEmpty(user) && ObjectUtils.isNotEmpty(user.getSocialToken())
                && ObjectUtils.isNotEmpty(user.getHeadImg())) {
            final UserInfo userInfo = new UserInfo(user.getId(), user.getNickname()
                    , Uri.parse(ImageUrlHelper.getImageUrl(user.getHeadImg())));
            // onTokenIncorrect and onError are empty, so a failed connection leaves the screen
            // unchanged with no message.
            RongManager.connect(user.getSocialToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onSuccess(String s) {
                    // The current chat user is set before the room is shown.
                    RongManager.setCurrentUser(userInfo);
                    view.showLiveRoom(room);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        } else {
            view.showMessage("用户信息错误");
        }
    }

    public void startLocation() {
        // Stops any earlier client before a new one replaces the field.
        stopLocation();
        locationClient = new LocationClient(view.getContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);

        // Requests Baidu's bd09ll latitude/longitude coordinates, and these are what get stored
        // and sent as lng/lat.
        option.setCoorType("bd09ll");
        option.setPriority(2);

        // Asks for a new fix every 2000 ms, so the listener fires repeatedly until stopLocation.
        option.setScanSpan(2000);
        locationClient.setLocOption(option);
        locationClient.start();
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (!ObjectUtils.isNotEmpty(bdLocation)) {
                    return;
                }
                // Compares against the stored point, which starts at (0, 0). The first real fix is
                // therefore far beyond 1000 m and always triggers both loads. Later fixes trigger
                // reloads only after moving more than 1000 m.
                if (isBeyondDistance(longitude, latitude, bdLocation.getLongitude(), bdLocation.getLatitude())) {
                    longitude = bdLocation.getLongitude();
                    latitude = bdLocation.getLatitude();
                    loadLocalTreadmill(String.valueOf(longitude), String.valueOf(latitude));
                    loadNearbyPoints(String.valueOf(longitude), String.valueOf(latitude));
                }
            }
        });
    }

    /** Stops the fixes startLocation asked for; onResume starts them again. */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Uses the haversine formula to find the great-circle distance between two points given in
     * degrees, then compares it with 1000 m. For example, moving 0.005° of latitude is about 556 m
     * and returns false, while 0.01° is about 1113 m and returns true.
     */
    public boolean isBeyondDistance(double oldLongitude, double oldLatitude, double newLongitude,
                                    double newLatitude) {
        double Lat1 = rad(oldLatitude); // 纬度
        double Lat2 = rad(newLatitude);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(oldLongitude) - rad(newLongitude); //经度之差

        double s = 2 *
                Math.asin(
                        Math.sqrt(
                                Math.pow(Math.sin(a / 2), 2) +
                                        Math.cos(Lat1) * Math.cos(Lat2) *
                                                Math.pow(Math.sin(b / 2), 2)
                        )
                );
        // Converts the central angle in radians into meters.
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000;//整数除法，取整到米
        return s > 1000f;//大于1000米，返回true
    }

    /**
     * Converts degrees to radians, as the trigonometric functions require.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0d;
    }

    @Override
    public void onPointClick(PointBean.DataBean point) {
        // Forwards the clicked point unchanged.
        view.showPointDetail(point);
    }


    /******************************* 沉浸式状态栏 *******************************/
    public void applyStatusBar(Activity activity,boolean useLightMode) {
        // API 21 and newer use the color-based path; API 19–20 use the translucent-flag path.
        // Below API 19 nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            applyLollipopStatusBar(activity,useLightMode);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            applyKitKatStatusBar(activity);
        }
    }

    /**
     * 应用透明状态栏
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void applyTransparentStatusBar(Activity activity) {
        // The flag set below lets the window draw the system bar backgrounds, which
        // setStatusBarColor needs on API 21 and newer.
        final Window window = activity.getWindow();
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.addFlags(0);

        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // On API 23 and newer this replaces the visibility set just above, so the layout
            // extends under the status bar with dark status-bar icons and a transparent bar.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Light mode clears the translucent flag and lays the content out under a transparent status
     * bar. Otherwise the bar is made translucent with default visibility.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void applyLollipopStatusBar(Activity activity,boolean useLightMode) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int visibility;
        if (useLightMode) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);

            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            visibility = View.SYSTEM_UI_FLAG_VISIBLE;
        }
        window.getDecorView().setSystemUiVisibility(visibility);

        // Only the first child of the content frame is adjusted, and it is skipped when the
        // activity has no content view yet.
        ViewGroup rootView = (ViewGroup) window.findViewById(android.R.id.content);
        View contentView = rootView.getChildAt(0);
        //解决无法顶到状态栏的问题
        if (contentView != null) {
            contentView.setFitsSystemWindows(true);
            // Makes the system insets apply again, so the fitsSystemWindows change takes effect on
            // an already laid-out view.
            ViewCompat.requestApplyInsets(contentView);
        }
    }

    /**
     * Tags used to find a status-bar view and a top margin marked with them, so both can be
     * undone.
     */
    private static final String STATUS_BAR_TAG = "statusBarView";
    private static final String MARGIN_ADDED_TAG = "marginAdded";

    /**
     * On API 19–20 only the translucent flag is available. Any tagged status-bar view and tagged
     * top margin are removed before the content is set to fit system windows.
     */
    void applyKitKatStatusBar(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        winParams.flags |= bits;
        window.setAttributes(winParams);

        ViewGroup rootView = ((ViewGroup) activity.findViewById(android.R.id.content));
        View contentView = rootView.getChildAt(0);

        removeStatusBarView(activity);
        // The same height must be subtracted that was added, so the current status-bar height is
        // measured here.
        removeTopMargin(contentView, getStatusBarHeight(activity));
        if (contentView != null) {
            contentView.setFitsSystemWindows(true);
        }
    }

    /**
     * Searches the decor view for a view with the status-bar tag, and does nothing when there is
     * none.
     */
    private static void removeStatusBarView(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = rootView.findViewWithTag(STATUS_BAR_TAG);
        if (statusBarView != null) {
            rootView.removeView(statusBarView);
        }
    }

    /**
     * Acts only on a view tagged with MARGIN_ADDED_TAG. It assumes FrameLayout.LayoutParams, as
     * the content frame's child has. Clearing the tag afterwards makes a second call do nothing.
     */
    private static void removeTopMargin(View view, int height) {
        if (view != null && MARGIN_ADDED_TAG.equals(view.getTag())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.topMargin -= height;
            view.setLayoutParams(lp);
            view.setTag(null);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is the status-bar height. A value of 0, such as
        // before layout, falls back to 60 pixels.
        return (rect.top == 0) ? 60 : rect.top;
    }
}
