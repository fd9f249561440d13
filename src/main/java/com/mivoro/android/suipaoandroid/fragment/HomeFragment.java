/*
 * Drives the app's home screen: weekly exercise progress, the treadmill in-use or nearby-point
 * row, the live-course banner and playback list, recommended activities, plans, subjects and
 * nearby points. The fragment asks HomePresenter for data, and the presenter answers by calling
 * this class's HomeView methods, many of which do nothing unless the fragment is resumed or added.
 * EventBus events, registered in initData and dropped in onDestroyView, trigger partial reloads,
 * and each reload path falls back to a toast plus hideSections and onStart2 when the network is
 * down. Treadmill state comes from CostStatusManager callbacks installed by initRunCallbacks,
 * which set isRunning and start or stop a one-second Handler timer that writes the elapsed time
 * into tvPointUsable.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pub.devrel.easypermissions.EasyPermissions;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.AppConstants;
import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.view.HomeView;
import com.mivoro.android.suipaoandroid.activity.OverRunningActivity;
import com.mivoro.android.suipaoandroid.activity.PlayLiveActivity;
import com.mivoro.android.suipaoandroid.activity.RunningEstateActivity;
import com.mivoro.android.suipaoandroid.activity.StartCostActivity;
import com.mivoro.android.suipaoandroid.adapter.AllPlanAdapter;
import com.mivoro.android.suipaoandroid.adapter.AllSpecialAdapter;
import com.mivoro.android.suipaoandroid.adapter.CoursePlaybackAdapter;
import com.mivoro.android.suipaoandroid.adapter.EstateAdapter;
import com.mivoro.android.suipaoandroid.adapter.HomeRecomActAdapter;
import com.mivoro.android.suipaoandroid.baen.ActOrStatrageBean;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.HomePointBean;
import com.mivoro.android.suipaoandroid.baen.HomeWeekBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.ForwardEvent;
import com.mivoro.android.suipaoandroid.event.StopEvent;
import com.mivoro.android.suipaoandroid.event.ReloadEvent;
import com.mivoro.android.suipaoandroid.event.ClearEvent;
import com.mivoro.android.suipaoandroid.event.UserEvent;
import com.mivoro.android.suipaoandroid.event.MessageEvent;
import com.mivoro.android.suipaoandroid.model.Note;
import com.mivoro.android.suipaoandroid.presenter.HomePresenter;
import com.mivoro.android.suipaoandroid.fragment.newVersion.AllPlanFragment;
import com.mivoro.android.suipaoandroid.fragment.newVersion.AllSpecialFragment;
import com.mivoro.android.suipaoandroid.fragment.newVersion.VipPayFragment;
import com.mivoro.android.suipaoandroid.function.BannerImageLoader;
import com.mivoro.android.suipaoandroid.function.CostStatusManager;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.course.CourseInfoBinder;
import com.mivoro.android.suipaoandroid.function.netstatusbar.NetStatusBarFragment;
import com.mivoro.android.suipaoandroid.function.web.ActWebFragment;
import com.mivoro.android.suipaoandroid.widget.CircleProgressBar;
import com.mivoro.android.suipaoandroid.widget.dialog.ContentConfirmCancelDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.MonthCardDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.SingleBtnDialog;
import com.mivoro.android.suipaoandroid.widget.guidHelper.GuideHelper;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.PrefsUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class HomeFragment extends NetStatusBarFragment implements HomeView {
    private static final int REQUEST_CODE = 100;

    @Bind(R.id.tv_achieve_target)
    TextView tvAchieveTarget;
    @Bind(R.id.cdv_week_data)
    CircleProgressBar cdvWeekData;
    @Bind(R.id.tv_week_km_value)
    TextView tvWeekKmValue;
    @Bind(R.id.tv_week_kcal_value)
    TextView tvWeekKcalValue;
    @Bind(R.id.tv_week_target)
    TextView tvWeekTarget;
    @Bind(R.id.tv_week_duration)
    TextView tvWeekDuration;
    @Bind(R.id.tv_message_num)
    TextView tvMessageNum;
    @Bind(R.id.rv_recommend_act)
    RecyclerView rvRecommendAct;
    @Bind(R.id.rl_recommend_act)
    RelativeLayout rlRecommendAct;
    /**
     * Bound to rcv_live_playback despite the rv prefix. showPlaybacks shows it and showCourses
     * hides it, toggling it against the banner.
     */
    @Bind(R.id.rcv_live_playback)
    RecyclerView rvLivePlayback;
    @Bind(R.id.srl_refresh_layout)
    SwipeRefreshLayout srlRefreshLayout;
    @Bind(R.id.rl_point_remind)
    RelativeLayout rlPointRemind;
    @Bind(R.id.rl_live_course_detail)
    RelativeLayout rlLiveCourseDetail;
    @Bind(R.id.rl_live_course)
    RelativeLayout rlLiveCourse;
    /**
     * Bound to tv_point_name. It holds the nearby point's name when isRunning is true and the
     * in-use label otherwise.
     */
    @Bind(R.id.tv_point_name)
    TextView tvPointText;
    @Bind(R.id.tv_estate_name)
    TextView tvEstateName;
    /**
     * Has two writers. The idle path writes the usable/total treadmill count, while the timer
     * overwrites it every second with the elapsed time during use.
     */
    @Bind(R.id.tv_point_usable)
    TextView tvPointUsable;
    @Bind(R.id.tv_live_course)
    TextView tvLiveCourse;
    @Bind(R.id.b_banner)
    Banner bBanner;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_course_type_1)
    TextView tvCourseType1;
    @Bind(R.id.tv_course_date)
    TextView tvCourseDate;
    @Bind(R.id.tv_course_status)
    TextView tvCourseStatus;

    @Bind(R.id.tv_subscribe_num)
    TextView tvSubscribeNum;

    @Bind(R.id.iv_first_game)
    ImageView ivFirstGame;
    @Bind(R.id.iv_second_game)
    ImageView ivSecondGame;
    @Bind(R.id.iv_subject_next)
    ImageView ivSubjectNext;
    @Bind(R.id.rv_special)
    RecyclerView rvSpecial;
    @Bind(R.id.iv_advance_strategy)
    ImageView ivAdvanceStrategy;
    @Bind(R.id.rv_nearby_point)
    RecyclerView rvNearbyPoint;
    @Bind(R.id.rl_nearby_point)
    RelativeLayout rlNearbyPoint;
    @Bind(R.id.rl_to_plan)
    RelativeLayout rlToPlan;
    @Bind(R.id.rv_plan)
    RecyclerView rvPlan;
    @Bind(R.id.rl_plan)
    RelativeLayout rlPlan;
    @Bind(R.id.rl_fitness_subject)
    RelativeLayout rlFitnessSubject;

    /**
     * Button state returned by CourseInfoBinder for the course on the current banner page. The
     * course-status click acts only on 1 (book) and 3 (enter the room). It stays -1 until
     * showCourses runs.
     */
    private int courseButtonState = -1;
    /**
     * The same list instance the recommendation adapter holds. fillRecomActivities fills it in
     * place, so the adapter sees the new items.
     */
    private List<ActOrStatrageBean.DataBean> recommendActs;
    private HomeRecomActAdapter recommendActAdapter;

    private List<ActOrStatrageBean.DataBean> activityList;
    /**
     * Rebuilt on every showCourses call, with one entry per course.
     */
    private ArrayList<String> bannerUrls;
    /**
     * Latest non-null point from showLocalPoint. It stays null until a location result arrives,
     * and the click handlers pass it through convertPoint.
     */
    private HomePointBean.DataBean nearbyPoint;
    /**
     * Shared with playbackAdapter. showPlaybacks clears and refills this same instance rather than
     * replacing it, so the adapter's reference stays valid.
     */
    private List<LivePlaybackBean.DataBean> playbackList;
    private CoursePlaybackAdapter playbackAdapter;
    /**
     * Set true by onIdle, and false by onInUse and by ReloadEvent. The timer keeps ticking only
     * while it is false, and the point-row click picks its target from it.
     */
    private boolean isRunning;
    /**
     * Index into the courses list for the page on screen. showCourses resets it to 0 and
     * onPageSelected updates it. The course-status click uses it to pick which course to book or
     * enter.
     */
    private int bannerIndex = -1;

    /**
     * Elapsed use time in seconds, seeded from the start time in onInUse and incremented once per
     * tick. The three fields after it are recomputed from it on each tick.
     */
    private long elapsedSeconds;
    private long elapsedHours;
    private long elapsedMinutes;
    private long elapsedRemainSeconds;
    /**
     * Point name from CostStatusManager, written to tvEstateName while a treadmill is in use.
     */
    private String estateName;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static HomeFragment newInstance() {
        // The Bundle stays empty; the fragment reads no arguments.
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HomePresenter newPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Location starts here only if the location permissions are already granted. Otherwise they
     * are requested with the location request code.
     */
    @Override
    public void initData() {
        if (!EasyPermissions.hasPermissions(getContext(), AppConstants.Permissions.locationPhonePermissions)) {
            EasyPermissions.requestPermissions(this, "打开GPS", AppConstants.RequestCodes.requestLocation, AppConstants.Permissions.locationPhonePermissions);
        } else {
            ((HomePresenter) presenter).startLocation();
        }
        // greenrobot EventBus throws on a second register of the same subscriber, hence the check
        // when initData runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // These lists must exist before lazyLoad, which hands recommendActs and playbackList to
        // their adapters.
        recommendActs = new ArrayList<>();
        activityList = new ArrayList<>();
        playbackList = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        // After unregister, EventBus delivers no more events to the @Subscribe methods below, so
        // none runs while the views are torn down. Requests are cancelled and CostStatusManager is
        // released before super destroys the view.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ((HomePresenter) presenter).cancelRequests();
        CostStatusManager.getInstance().release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        ((HomePresenter) presenter).cancelRequests();
        ((HomePresenter) presenter).stopLocation();
        // Drops any pending tick so the timer stops while paused. onResume calls initRunCallbacks,
        // whose in-use callback seeds a fresh elapsed count and restarts the timer. Location is
        // likewise stopped here and restarted from onResume.
        timerHandler.removeMessages(0);
        super.onPause();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The adapters are built around the lists made in initData. Those lists must therefore
        // only be changed in place afterwards, never replaced.
        recommendActAdapter = new HomeRecomActAdapter(activity, recommendActs);
        if (null != rvRecommendAct) {
            rvRecommendAct.setAdapter(null);
            rvRecommendAct.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            rvRecommendAct.setAdapter(recommendActAdapter);
        }
        playbackAdapter = new CoursePlaybackAdapter(activity, playbackList, 110);
        rvLivePlayback.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvLivePlayback.setAdapter(playbackAdapter);

        // Without a network, the same fallback used throughout this class runs: a toast, then
        // hideSections and onStart2 hide the point, recommendation and live sections.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ((HomePresenter) presenter).refreshData();
            ((HomePresenter) presenter).loadUserInfo();
            ((HomePresenter) presenter).loadUnreadMessageCount();
        } else {
            showMessage("网络未连接");
            hideSections();
            onStart2();
        }

    }

    /**
     * 会员到期提醒
     */
    @Override
    public void showUserInfo(UserInfoBean.DataBean bean) {

        // Each flag reads false when unset, and a reminder is shown only while its flag is true.
        // The dialog's show, confirm and dismiss listeners each write the flag back to false. So
        // each reminder appears at most once until other code sets the flag true again, even
        // though loadUserInfo reruns this method on every resume and refresh.
        boolean b5 = (boolean) PrefsUtils.getValue(MyApplication.getInstance(), "vip5", false);
        boolean b1 = (boolean) PrefsUtils.getValue(MyApplication.getInstance(), "vip1", false);
        boolean b0 = (boolean) PrefsUtils.getValue(MyApplication.getInstance(), "vip0", false);
        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getVipEndDate())){
            // Days left decide the branch: exactly 5 or exactly 1 gives a warning, and 0 or fewer
            // gives the expiry notice. For example, 3 or 7 days left, or a null end date, shows
            // nothing.
            long l = DateUtils.daysUntil(bean.getVipEndDate());
            if (l == 5) {
                if (b5){
                    new ContentConfirmCancelDialog.ContentConfirmBuilder().setTitle("会员服务提醒").
                            setTitleName("您的随跑VIP会员服务还有5天到期").
                            setConfirmText("续费").setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip5", false);
                            // Confirm also opens the payment page with an empty argument.
                            startFragment(VipPayFragment.newInstance(""));
                        }
                    }).setDismissListener(new ContentConfirmCancelDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip5", false);

                        }
                    }).setShowListener(new ContentConfirmCancelDialog.ShowListener() {
                        @Override
                        public void onShow() {
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip5", false);

                        }
                    })
                            .build().show(getFragmentManager(), ContentConfirmCancelDialog.class.getName());
                }
            }else if (l == 1) {
                if (b1){
                    new ContentConfirmCancelDialog.ContentConfirmBuilder().setTitle("会员服务提醒").
                            setTitleName("您的随跑VIP会员服务还有1天到期").
                            setConfirmText("续费").setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip1", false);
                            startFragment(VipPayFragment.newInstance(""));
                        }
                    }).setDismissListener(new ContentConfirmCancelDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip1", false);

                        }
                    }).setShowListener(new ContentConfirmCancelDialog.ShowListener() {
                        @Override
                        public void onShow() {
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip1", false);

                        }
                    })
                            .build().show(getFragmentManager(), ContentConfirmCancelDialog.class.getName());
                }
            }else if (l <= 0) {
                if (b0) {
                    new ContentConfirmCancelDialog.ContentConfirmBuilder().setTitle("会员服务到期").
                            setTitleName("您的随跑VIP会员服务已到期").
                            setConfirmText("续费").setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip0", false);
                            startFragment(VipPayFragment.newInstance(""));
                        }
                    }).setDismissListener(new ContentConfirmCancelDialog.DismissListener() {
                        @Override
                        public void onDismiss() {
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip0", false);

                        }
                    }).setShowListener(new ContentConfirmCancelDialog.ShowListener() {
                        @Override
                        public void onShow() {
                            PrefsUtils.putValue(MyApplication.getInstance(), "vip0", false);

                        }
                    })
                            .build().show(getFragmentManager(), ContentConfirmCancelDialog.class.getName());
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so location, user info (and with it the VIP reminders) and the
        // treadmill status are all rechecked each time the fragment comes back.
        super.onResume();
        ((HomePresenter) presenter).startLocation();
        ((HomePresenter) presenter).loadUserInfo();
        initRunCallbacks();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The refresh and recommendation listeners are set only while the fragment is attached.
        // The playback click listener below is set regardless.
        if (isAdded()) {
            // A pull-to-refresh repeats the lazyLoad requests, also refreshes the nearby point and
            // re-arms the treadmill status callbacks. Offline, it takes the same toast-and-hide
            // fallback.
            srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (NetworkUtils.isNetworkAvailable(activity)) {
                        ((HomePresenter) presenter).refreshNearbyIfLocated();
                        ((HomePresenter) presenter).refreshData();
                        ((HomePresenter) presenter).loadUserInfo();
                        ((HomePresenter) presenter).loadUnreadMessageCount();
                        Log.e("HomeFragment", "initEvent: 00000000000000" + isRunning);
                        initRunCallbacks();
                    } else {
                        showMessage("网络未连接");
                        hideSections();
                        onStart2();
                    }
                }
            });

            recommendActAdapter.setOnActClickListener(new HomeRecomActAdapter.OnActClickListener() {
                @Override
                public void onActClick(ActOrStatrageBean.DataBean bean) {
                    // Opens the activity's web page by its title and ID.
                    startFragment(ActWebFragment.newInstance(bean.getTitle(), bean.getId(), 1, "other"));
                }
            });
        }
        playbackAdapter.setOnItemClickListener(new CoursePlaybackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LivePlaybackBean.DataBean playback) {
                // A playback opens only when it has both a room number and a replay URL; otherwise
                // the tap does nothing.
                if (ObjectUtils.isNotNull(playback.getRoomNum())
                         && ObjectUtils.isNotNull(playback.getReplayUrl())){
                    startFragment(VideoIJKFragment.newInstance("playback",playback.getId(), playback.getReplayUrl(),playback.getCoachId(),playback.getRoomName(),playback.getPicture(),playback.getNeedVip()));
                }
            }
        });
    }

    //生命周期
    @Override
    public void onStart() {
        super.onStart();
        // Autoplay follows the visible lifecycle: it starts here and stops in onStop.
        bBanner.startAutoPlay();
    }

    //生命周期
    @Override
    public void onStop() {
        super.onStop();
        bBanner.stopAutoPlay();
    }

    @OnClick({R.id.iv_first_game, R.id.iv_second_game,
            R.id.rl_fitness_next, R.id.rl_game_next, R.id.rl_live_next, R.id.iv_message, R.id.iv_to_zxing,
            R.id.rl_recommend_next, R.id.rl_nearby_next, R.id.rl_point_remind, R.id.tv_week_km,
            R.id.tv_week_km_value, R.id.tv_week_kcal, R.id.tv_week_kcal_value, R.id.cdv_week_data, R.id.rl_to_plan})
    public void onViewClicked(View view) {
        // Dispatch is by view ID. Every ID listed in @OnClick has a case, and the binder installs
        // a listener for each of them.
        switch (view.getId()) {
            case R.id.iv_message:
                startFragment(MessageFragment.newInstance());
                break;
            case R.id.cdv_week_data:
                startFragment(ExerciseTargetFragment.newInstance());
                break;
            case R.id.iv_to_zxing:
                startActivity(new Intent(activity, StartCostActivity.class));
                break;
            case R.id.rl_point_remind:
                // Converted before the isRunning check, so it is computed even when the branch
                // below does not use it.
                PointBean.DataBean nearby = ((HomePresenter) presenter).convertPoint(nearbyPoint);
                // When isRunning is true, for example after onIdle with a located point, the map
                // opens on the nearby point; a null conversion only shows a toast. When false, the
                // treadmill screen opens with the stored sn_code, or an empty string if none was
                // stored.
                if (isRunning) {
                    if (ObjectUtils.isNotNull(nearby)) {
                        startFragment(MapFragment.newInstance("event", nearby));
                    } else {
                        showMessage("点位信息有误");
                    }
                } else {
                    String sn = (String) PrefsUtils.getValue(activity, "sn_code", "");
                    Intent intent = new Intent(activity, RunningEstateActivity.class);
                    intent.putExtra("sn", sn);
                    startActivity(intent);
                }

                break;
            case R.id.tv_week_km:
            case R.id.tv_week_km_value:
            case R.id.tv_week_kcal:
            case R.id.tv_week_kcal_value:
                startFragment(ExerciseDataFragment.newInstance());
                break;
            case R.id.rl_live_next:
                // Instead of opening a screen, this posts a Note with text "find" through
                // UserEvent; its subscribers decide what happens.
                Note note = new Note();
                note.setText("find");
                UserEvent.post(note);
                break;
            case R.id.rl_game_next:
                startFragment(GameListFragment.newInstance());
                break;
            // Both game images open the same detail screen, told apart only by the key string.
            case R.id.iv_first_game:
                startFragment(GameDetailFragment.newInstance("marathon"));
                break;
            case R.id.iv_second_game:
                startFragment(GameDetailFragment.newInstance("werun"));
                break;
            case R.id.rl_recommend_next:
                startFragment(RecommendActFragment.newInstance());
                break;
            case R.id.rl_to_plan:
                startFragment(AllPlanFragment.newInstance());
                break;
            case R.id.rl_fitness_next:
                startFragment(AllSpecialFragment.newInstance());
                break;
            case R.id.rl_nearby_next:
                startFragment(MapFragment.newInstance("event", ((HomePresenter) presenter).convertPoint(nearbyPoint)));
                break;
            default:
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void hideSections() {
        // Hides the point, recommendation and live-course rows with no lifecycle check, unlike
        // most setters here.
        rlPointRemind.setVisibility(View.GONE);
        rlRecommendAct.setVisibility(View.GONE);
        rlLiveCourse.setVisibility(View.GONE);
    }

    @Override
    public void startBannerAutoPlay() {
        bBanner.startAutoPlay();
    }

    /**
     * 初始化更新运动的状态
     */
    private void initRunCallbacks() {
        // Status is requested first, then both callbacks are installed, then checkStatus runs.
        // Each call installs new callback objects that act on this fragment.
        CostStatusManager.getInstance().requestStatus();
        CostStatusManager.getInstance().setInUseListener(new CostStatusManager.OnInUseListener() {
            @Override
            public void onInUse() {
                // In-use path: shows the point row, clears isRunning and restarts the timer.
                // removeMessages comes before the new send, so only one chain of ticks is pending.
                // The elapsed count starts from the manager's recorded start time, and the first
                // tick comes 1000 ms later.
                rlPointRemind.setVisibility(View.VISIBLE);
                isRunning = false;
                    timerHandler.removeMessages(0);
                    elapsedSeconds = DateUtils.secondsSinceNow(CostStatusManager.getInstance().getStartTime());
                    estateName = CostStatusManager.getInstance().getPointName();
                    timerHandler.sendEmptyMessageDelayed(0, 1000);
                    // Views may already be null after unbind, hence the checks.
                    if (ObjectUtils.isNotNull(tvPointText)) {
                        tvPointText.setText("\u6b63\u5728\u4f7f\u7528  " + "共享跑步机");
                    }
                    if (ObjectUtils.isNotNull(estateName)) {
                        tvEstateName.setText(estateName);
                    }
            }
        });
        CostStatusManager.getInstance().setIdleListener(new CostStatusManager.OnIdleListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onIdle() {


                // Idle path: the timer is stopped first so a queued tick cannot overwrite the
                // counts written below.
                timerHandler.removeMessages(0);

                // A run started here (its treadmill code still stored) has ended: the stored code
                // becomes "0" and OverRunningActivity opens.
                if (!"0".equals(PrefsUtils.getValue(activity, "sn_code", "0"))) {
                    PrefsUtils.putValue(activity, "sn_code", "0");
                    startActivity(new Intent(activity, OverRunningActivity.class));
                }
                // Setting isRunning true also ends the tick chain at its next run.
                isRunning = true;
                rlPointRemind.setVisibility(View.GONE);
                // Needs a located point. For example, 2 usable of 6 gives "可用2/6".
                if (ObjectUtils.isNotNull(nearbyPoint) && ObjectUtils.isNotNull(tvPointText)) {
                    tvPointText.setText(nearbyPoint.getPointName());
                    tvPointUsable.setText("可用" + nearbyPoint.getUseableTreadmill() + "/" + nearbyPoint.getTreadmillNum());
                }

            }
        });
        CostStatusManager.getInstance().checkStatus();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showLocalPoint(HomePointBean.DataBean point) {
        // Ignored unless resumed, so a location result arriving while paused is dropped and
        // nearbyPoint is not updated.
        if (resumed) {
            if (ObjectUtils.isNotNull(point)) {
                // The row is made visible and the point remembered before branching. The isRunning
                // branch then hides the row again after filling in the name and counts.
                rlPointRemind.setVisibility(View.VISIBLE);
                nearbyPoint = point;
                if (isRunning) {
                    tvPointText.setText(point.getPointName());
                    tvPointUsable.setText("可用" + point.getUseableTreadmill() + "/" + point.getTreadmillNum());
                    rlPointRemind.setVisibility(View.GONE);
                } else {
                    tvPointText.setText("\u6b63\u5728\u4f7f\u7528  " + "共享跑步机");
                    if (ObjectUtils.isNotNull(estateName)) {
                        tvEstateName.setText(estateName);
                    }
                }

            } else {
                rlPointRemind.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showCourses(final List<HomeCourseBean.DataBean> courses) {



        // Courses mode: the banner and detail panel replace the playback list inside the
        // live-course row.
        rvLivePlayback.setVisibility(View.GONE);
        rlLiveCourse.setVisibility(View.VISIBLE);
        bBanner.setVisibility(View.VISIBLE);
        rlLiveCourseDetail.setVisibility(View.VISIBLE);
        bannerIndex = 0;
        //填充banner
        courseButtonState = CourseInfoBinder.bindCourseInfo(courses.get(0), null, tvCourseName, tvCourseType1, tvCourseStatus, tvCourseDate,tvSubscribeNum);
        bannerUrls = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            if (ObjectUtils.isNotNull(courses.get(i).getPicture())){
                bannerUrls.add(ImageUrlHelper.getImageUrl(courses.get(i).getPicture()));
            }else {
                // A course without a picture still adds an entry, so banner position i always
                // corresponds to courses.get(i).
                bannerUrls.add("000");
            }

        }
        bBanner.setImageLoader(new BannerImageLoader());
        bBanner.setImages(bannerUrls);
        bBanner.setBannerAnimation(Transformer.DepthPage);
        bBanner.isAutoPlay(true);
        // While autoplay is on, pages advance every 3000 ms.
        bBanner.setDelayTime(3000);
        bBanner.start();
        // setOnClickListener replaces the previous listener, so the handler always reads the
        // courses list from the latest call.
        tvCourseStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bBanner.stopAutoPlay();
                // Any tap stops autoplay. State 1 sends a booking for the course on the current
                // page and leaves autoplay stopped. State 3 restarts autoplay and enters that
                // course's live room by room number. Any other state only restarts autoplay.
                switch (courseButtonState) {
                    case 1:
                        ((HomePresenter) presenter).saveLiveBook(courses.get(bannerIndex).getId());
                        break;
                    case 3:
                        bBanner.startAutoPlay();
                        ((HomePresenter) presenter).enterLiveRoom(courses.get(bannerIndex).getRoomNum());
                        break;
                    default:
                        bBanner.startAutoPlay();
                        break;
                }
            }
        });
        bBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps bannerIndex and the button state in step with the page on screen,
                // re-binding the detail texts for that course.
                bannerIndex = position;
                courseButtonState = CourseInfoBinder.bindCourseInfo(courses.get(position), null, tvCourseName, tvCourseType1, tvCourseStatus, tvCourseDate,tvSubscribeNum);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @Override
    public void showPlaybacks(List<LivePlaybackBean.DataBean> list) {
        // Playback mode, only while resumed: hides the banner and detail panel, shows the list,
        // and refills the shared list in place before notifying the adapter.
        if (resumed) {
            rvLivePlayback.setVisibility(View.VISIBLE);
            rvLivePlayback.setVisibility(View.VISIBLE);
            bBanner.setVisibility(View.GONE);
            rlLiveCourseDetail.setVisibility(View.GONE);
            playbackList.clear();
            playbackList.addAll(list);
            playbackAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLiveCourse() {
        if (resumed) {
            rlLiveCourse.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendActs() {
        // Gated by isAdded rather than resumed. The presenter fills recommendActs and refreshes
        // the adapter.
        if (isAdded()) {
            rlRecommendAct.setVisibility(View.VISIBLE);
            ((HomePresenter) presenter).fillRecomActivities(recommendActs, recommendActAdapter);
        }
    }

    @Override
    public void showWeekData() {
        if (resumed) {
            // Reads the week figures cached in UserManager rather than taking them as an argument.
            // Nothing changes if none are cached or the fragment is not resumed.
            HomeWeekBean.DataBean weekBean = UserManager.getInstance().getWeekData();
            if (ObjectUtils.isNotNull(weekBean)) {
                // A target of 0 shows no progress and a dashed target, which also keeps the
                // division below from running with a zero divisor.
                if (weekBean.getTarget() == 0) {
                    animateWeekProgress(0);
                    tvWeekTarget.setText("周目标--分钟");
                } else {

                    // Float division, then truncation. For example, 45 minutes of a 150-minute
                    // target gives 30, and 200 of 150 gives 133, which the next branch caps at 100
                    // for the ring while the texts still show the real minutes.
                    int percent = (int) ((float) weekBean.getWeekDuration() / weekBean.getTarget() * 100);
                    if (percent > 100) {
                        animateWeekProgress(100);
                        tvWeekTarget.setText("周目标" + weekBean.getTarget() + "分钟");
                    } else {
                        animateWeekProgress(percent);
                        tvWeekTarget.setText("周目标" + weekBean.getTarget() + "分钟");
                    }
                }

                // Mileage is divided by 1000 and shown with two decimals; for example, 5230 gives
                // 5.23.
                tvWeekKmValue.setText(String.format("%1$.2f", weekBean.getWeekMileage() / 1000.0));
                tvWeekKcalValue.setText(String.valueOf(weekBean.getWeekCal()));
                tvWeekDuration.setText("运动" + weekBean.getWeekDuration() + "分钟");
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();

    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    @Override
    public void stopRefreshSpinner() {
        // The spinner is stopped only if one is showing and the fragment is attached.
        if (isAdded() && srlRefreshLayout.isRefreshing()) {
            srlRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void hideRecommendAct() {
        if (resumed) {
            rlRecommendAct.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMonthCardExpired(String tips){
        // Shown only when the stored value equals 110; an unset key reads as 111 and shows
        // nothing. This method never writes the key.
        int flag = (int) PrefsUtils.getValue(getActivity(), "dialoghomelose", 111);
        if (flag == 110) {
            MonthCardDialog.newInstance("main_home_lose", tips).show(getFragmentManager(), MonthCardDialog.class.getName());
        }
    }

    @Override
    public void showMonthCardEnding(String tips) {
        // Shown only when the stored value is 2; an unset key reads as 1 and shows nothing.
        int homeflag = (int) PrefsUtils.getValue(activity, "dialoghome", 1);
        if (homeflag == 2){
            MonthCardDialog.newInstance("main_home", tips).show(getFragmentManager(), MonthCardDialog.class.getName());
        }
    }

    @Override
    public void showUnreadCount(int unreadCount) {
        if (resumed) {
            // Any nonzero count, a negative one included, is shown as text; 0 hides the badge.
            if (unreadCount != 0) {
                tvMessageNum.setVisibility(View.VISIBLE);
                tvMessageNum.setText(unreadCount+"");
            } else {
                tvMessageNum.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onStart2() {
        // Hides only the recommendation row, and only while resumed. The offline paths call it
        // right after hideSections.
        if (resumed) {
            rlRecommendAct.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLiveRoom(LiveRoomBean.DataBean on) {
        // Opens the player only when the room has an address. The bean travels as an intent extra,
        // so it is Parcelable or Serializable.
        if (ObjectUtils.isNotNull(on.getAddress())){
            Intent intent = new Intent(activity, PlayLiveActivity.class);
            intent.putExtra("liveRoom",on);
            activity.startActivity(intent);
        }else {
            showMessage("直播数据出错");
        }
    }

    @Override
    public void setPlanAdapter(AllPlanAdapter allPlanAdapter) {
        // A vertical LinearLayoutManager is created on each call, along with the new adapter.
        rvPlan.setLayoutManager(new LinearLayoutManager(activity));
        rvPlan.setAdapter(allPlanAdapter);
    }

    @Override
    public void setPlansHidden(boolean hidden) {
        // Checked for null rather than for resumed, so it also acts while paused, but does nothing
        // after unbind.
        if (null != rlPlan) {
            rlPlan.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setSpecialAdapter(AllSpecialAdapter allSpecialAdapter) {
        rvSpecial.setLayoutManager(new LinearLayoutManager(activity));
        rvSpecial.setAdapter(allSpecialAdapter);
    }

    @Override
    public void setSubjectsHidden(boolean hidden) {
        if (resumed) {
            // Calls are ignored unless the fragment is resumed.
            rlFitnessSubject.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setEstateAdapter(EstateAdapter estateAdapter) {
        rvNearbyPoint.setLayoutManager(new LinearLayoutManager(activity));
        rvNearbyPoint.setAdapter(estateAdapter);
    }

    @Override
    public void setNearbyPointsHidden(boolean hidden) {
        if (resumed) {
            // Calls are ignored unless the fragment is resumed.
            rlNearbyPoint.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showPointDetail(PointBean.DataBean point) {
        // Opens the map on the given point.
        startFragment(MapFragment.newInstance("event", point));
    }


    // 每秒刷新一次已使用时长
    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        // Only messages with what 0 are handled. The handler was built without a Looper argument,
        // so it runs on the thread that constructed the fragment.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Splits elapsedSeconds into h:mm:ss. For example, 3725 gives 1 hour,
                    // (3725-3600)/60 = 2 minutes and 3725-3600-120 = 5 seconds, shown as
                    // "01:02:05". From 10 hours on the leading zero is dropped, e.g. "12:00:00".
                    elapsedHours = elapsedSeconds / (60 * 60);
                    elapsedMinutes = (elapsedSeconds - (elapsedHours * 60 * 60)) / 60;
                    elapsedRemainSeconds = elapsedSeconds - (elapsedHours * 60 * 60) - (elapsedMinutes * 60);
                    if (ObjectUtils.isNotNull(tvPointUsable)) {
                        if (elapsedHours > 9) {
                            tvPointUsable.setText(elapsedHours + ":" + String.format("%02d", elapsedMinutes) +
                                    ":" + String.format("%02d", elapsedRemainSeconds));
                        } else {
                            tvPointUsable.setText("0" + elapsedHours + ":" + String.format("%02d", elapsedMinutes) + ":" + String.format("%02d", elapsedRemainSeconds));
                        }
                    }
                    // Incremented after display, so the first tick shows the seeded value.
                    elapsedSeconds++;
                    // While isRunning is false, each tick schedules the next one second later.
                    // Once it is true the chain ends, and only onInUse starts it again.
                    if (isRunning) {
                        timerHandler.removeMessages(0);
                    } else {
                        timerHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    public void showBookingSuccess() {
        // The dialog's button listener is empty.
        new SingleBtnDialog.Builder().setButtonText("我知道了").setTitle("预约成功").setContent("我们将在开播前通知您，请安排好时间准时观看哦").setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).build().show(getFragmentManager(), SingleBtnDialog.class.getName());
    }


    private void animateWeekProgress(int percent) {
        // The animator is created in both cases but started only for a nonzero percent.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percent);
        // Zero sets the ring and the "--%" text directly, with no animation.
        if (percent == 0) {
            if (ObjectUtils.isNotNull(cdvWeekData)) {
                cdvWeekData.setProgress(0);
            }
            if (ObjectUtils.isNotNull(tvAchieveTarget)) {
                tvAchieveTarget.setText("--%");
            }
        } else {
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    if (ObjectUtils.isNotNull(cdvWeekData)) {
                        // Once animating, the ring never shows less than 3, so a small nonzero
                        // value stays visible, while the text shows the true value. For example,
                        // value 1 draws 3 but reads "1%".
                        if (value<3) {
                            cdvWeekData.setProgress(3);
                        } else {
                            cdvWeekData.setProgress(value);
                        }

                    }
                    if (ObjectUtils.isNotNull(tvAchieveTarget)) {
                        tvAchieveTarget.setText(value + "%");
                    }
                }
            });
            // Counts up from 0 to percent over one second.
            valueAnimator.setDuration(1000);
            valueAnimator.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void targetEnent(ClearEvent message) {
        // ClearEvent reloads data, user info and the nearby point, but not the unread count or the
        // treadmill status.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ((HomePresenter) presenter).refreshNearbyIfLocated();
            ((HomePresenter) presenter).refreshData();
            ((HomePresenter) presenter).loadUserInfo();
        } else {
            showMessage("网络未连接");
            hideSections();
            onStart2();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void runStype(ReloadEvent message) {
        Log.e("HomeFragment", "runStype: 0000000000000000"+isRunning);
        // Clears the flag before the status is asked again.
        isRunning = false;
        // The new callbacks then set isRunning again from the reported status.
        initRunCallbacks();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toVip(MessageEvent message){//到vip页
        // Opens the payment page with the event's message as its argument.
        startFragment(VipPayFragment.newInstance(message.getMessage()));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLiveList(StopEvent message){//刷新直播
        // StopEvent reloads only the live bookings.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ((HomePresenter) presenter).loadLiveBooks();
        } else {
            showMessage("网络未连接");
            hideSections();
            onStart2();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageNum(ForwardEvent message){//消息数量
        // ForwardEvent reloads only the unread message count.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ((HomePresenter) presenter).loadUnreadMessageCount();
        } else {
            showMessage("网络未连接");
            hideSections();
            onStart2();
        }


    }

    @Override
    public void onCacheRefreshed() {
        super.onCacheRefreshed();
        // After a cache refresh, the same four requests run as in lazyLoad, plus a nearby-point
        // refresh.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ((HomePresenter) presenter).refreshData();
            ((HomePresenter) presenter).refreshNearbyIfLocated();
            ((HomePresenter) presenter).loadUserInfo();
            ((HomePresenter) presenter).loadUnreadMessageCount();
        } else {
            showMessage("网络未连接");
            hideSections();
            onStart2();
        }


    }

    private void showGameGuide(){
        GuideHelper guideHelper = new GuideHelper(activity);
        guideHelper.setCancelable(true);
        View guideView = guideHelper.inflate(R.layout.games_act_layout);
        ImageView iv_top = (ImageView) guideView.findViewById(R.id.iv_top);
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideHelper.dismiss();
            }
        });
        guideHelper.addItems(new GuideHelper.GuideItem(guideView, Gravity.CENTER));
        guideHelper.setShowOnce(false);
    }

    @Override
    public void showLiveCourseLabel(String date) {
        if (tvLiveCourse != null){
            tvLiveCourse.setText(date);
            // Only the exact label "直播中" reveals the status button and subscriber count. Any other
            // label leaves their visibility unchanged.
            if (date.equals("直播中")){
                tvCourseStatus.setVisibility(View.VISIBLE);
                tvSubscribeNum.setVisibility(View.VISIBLE);
            }
        }
    }
}
