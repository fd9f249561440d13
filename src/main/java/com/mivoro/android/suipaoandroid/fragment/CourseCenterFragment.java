/*
 * Shows the course center screen: a banner of courses whose text block follows the selected page,
 * two horizontal lists of playback and basic-course videos, and links to three list screens.
 * Loading is delegated to a CourseCenterPresenter, which reports back through the LiveRoomView
 * methods here to fill, hide or update each section. The banner's click handler and page listener
 * share courseStatusType and currentBannerPosition, so the status button acts on the course last
 * bound to the text views. EventBus StartEvent and StopEvent messages trigger reloads while the
 * view exists, and banner auto-play follows onStart and onStop.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.LiveRoomView;
import com.mivoro.android.suipaoandroid.activity.PlayLiveActivity;
import com.mivoro.android.suipaoandroid.adapter.CoursePlaybackAdapter;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.event.StartEvent;
import com.mivoro.android.suipaoandroid.event.StopEvent;
import com.mivoro.android.suipaoandroid.presenter.CourseCenterPresenter;
import com.mivoro.android.suipaoandroid.function.BannerImageLoader;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.course.CourseInfoBinder;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description : 课程中心
 */

public class CourseCenterFragment extends BaseFragment implements LiveRoomView {
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_course_type_1)
    TextView tvCourseType1;
    @Bind(R.id.tv_course_teacher)
    TextView tvCourseTeacher;
    @Bind(R.id.tv_course_date)
    TextView tvCourseDate;
    @Bind(R.id.tv_course_status)
    TextView tvCourseStatus;
    @Bind(R.id.b_banner)
    Banner bBanner;
    @Bind(R.id.tv_all_live_course)
    TextView tvAllLiveCourse;
    @Bind(R.id.rcv_live_playback)
    RecyclerView rcvLivePlayback;
    @Bind(R.id.rcv_base_course)
    RecyclerView rcvBaseCourse;
    @Bind(R.id.rl_playback)
    RelativeLayout rlPlayback;
    @Bind(R.id.rl_basic_video)
    RelativeLayout rlBasic;
    @Bind(R.id.rl_banner)
    RelativeLayout rlBanner;
    @Bind(R.id.iv_playback_next)
    ImageView ivPlaybackNext;
    @Bind(R.id.iv_basicvideo_next)
    ImageView ivBasicVideoNext;

    /**
     * These are the lists handed to the adapters below; they are only cleared and refilled, never
     * reassigned after initView.
     */
    private List<LivePlaybackBean.DataBean> livePlaybackList;
    private List<LivePlaybackBean.DataBean> basicCourseList;
    private CoursePlaybackAdapter livePlaybackAdapter;
    private CoursePlaybackAdapter basicCourseAdapter;
    /**
     * Status code returned by CourseInfoBinder for the banner course now shown; the status click
     * handler reads it to pick its action.
     */
    private int courseStatusType;
    /**
     * Index into the courses list passed to showCourses, kept in step with the banner page by
     * onPageSelected.
     */
    private int currentBannerPosition;
    private List<String> bannerUrls;

    /**
     * Both presenter factories return a CourseCenterPresenter, which the casts of the inherited
     * presenter field in initData, the event handlers and the status click handler depend on.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public static CourseCenterFragment newInstance() {
        Bundle args = new Bundle();
        CourseCenterFragment fragment = new CourseCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CourseCenterPresenter createPresenter() {
        return new CourseCenterPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_center_course;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner rotation is resumed here and paused in onStop, so it does not keep paging while
        // the fragment is stopped.
        bBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bBanner.stopAutoPlay();
    }

    @Override
    public void initView() {
        super.initView();
        new TitleBarBuilder(this).showBack(true).setTitle("课程中心").build();
        // The isRegistered check prevents a second register call, which EventBus rejects with an
        // exception, if initView runs again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        livePlaybackList = new ArrayList<>();
        basicCourseList = new ArrayList<>();
        // Both adapters are the same class and differ only in their list and the third argument;
        // each list scrolls with a horizontal LinearLayoutManager.
        livePlaybackAdapter = new CoursePlaybackAdapter(activity, livePlaybackList, 110);
        basicCourseAdapter = new CoursePlaybackAdapter(activity, basicCourseList, 111);
        rcvLivePlayback.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rcvLivePlayback.setAdapter(livePlaybackAdapter);
        rcvBaseCourse.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rcvBaseCourse.setAdapter(basicCourseAdapter);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initData() {
        super.initData();
        ((CourseCenterPresenter) presenter).loadAll();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCourse(StartEvent event) {
        // StartEvent reloads every section through loadAll, while StopEvent below reloads only the
        // live list; with no network each handler just shows a toast.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ((CourseCenterPresenter) presenter).loadAll();
        } else showMessage("网络连接异常！");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLiveList(StopEvent event) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ((CourseCenterPresenter) presenter).loadHomeLives();
        } else showMessage("网络未连接");
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(MyApplication.getInstance(), s);
    }

    @Override
    public void showCourses(final List<HomeCourseBean.DataBean> courses) {
        // Requires a non-empty courses list: the first course is bound to the text views before
        // any page is selected, and get(0) throws on an empty list.
        rlBanner.setVisibility(View.VISIBLE);
        currentBannerPosition = 0;
        courseStatusType = CourseInfoBinder.bindCourseInfo(courses.get(0), tvCourseTeacher, tvCourseName,
                tvCourseType1, tvCourseStatus, tvCourseDate, null);
        bannerUrls = new ArrayList<>();
        // One URL is added per course, with a fixed placeholder string when the picture is empty,
        // so banner page i lines up with courses.get(i). For three courses where the second has no
        // picture, the list is URL, placeholder, URL, and selecting page 1 binds course 1.
        for (int i = 0; i < courses.size(); i++) {
            if (ObjectUtils.isNotEmpty(courses.get(i).getPicture())) {
                bannerUrls.add(ImageUrlHelper.getImageUrl(courses.get(i).getPicture()));
            } else {
                bannerUrls.add("000");
            }
        }
        bBanner.setImageLoader(new BannerImageLoader());
        bBanner.setImages(bannerUrls);
        bBanner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
        bBanner.isAutoPlay(true);
        // Pages advance every 3000 ms while auto-play is on.
        bBanner.setDelayTime(3000);
        bBanner.start();
        // The handler reads courseStatusType and currentBannerPosition at click time rather than
        // at setup, so it acts on the course whose status is shown; each showCourses call replaces
        // the previous handler.
        tvCourseStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the case 3 and default branches call bBanner.startAutoPlay() again after this call.
                // Cases 0 and 1 leave it as set here.
                bBanner.stopAutoPlay();
                // 1: 预约课程, 3: 进入直播间
                switch (courseStatusType) {
                    case 0:
                        break;
                    case 1:
                        ((CourseCenterPresenter) presenter).subscribeLive(courses.get(currentBannerPosition).getId());
                        break;
                    case 3:
                        bBanner.startAutoPlay();
                        ((CourseCenterPresenter) presenter).enterRoom(courses.get(currentBannerPosition).getRoomNum());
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
                // Rebinding the text views on each page change also refreshes courseStatusType,
                // which keeps the status button's action matched to this page.
                currentBannerPosition = position;
                courseStatusType = CourseInfoBinder.bindCourseInfo(courses.get(position), tvCourseTeacher, tvCourseName,
                        tvCourseType1, tvCourseStatus, tvCourseDate, null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void hideBanner() {
        rlBanner.setVisibility(View.GONE);
    }

    @Override
    public void startBannerAutoPlay() {
        // Restarts rotation, which the status click handler leaves stopped in cases 0 and 1.
        bBanner.startAutoPlay();
    }

    @Override
    public void hidePlaybacks() {
        rlPlayback.setVisibility(View.GONE);
    }

    @Override
    public void hideBasicCourses() {
        rlBasic.setVisibility(View.GONE);
    }

    @Override
    public void showPlaybacks(List<LivePlaybackBean.DataBean> list) {
        // The contents are replaced in place in the list given to livePlaybackAdapter in initView,
        // and then the adapter is told to redraw.
        livePlaybackList.clear();
        livePlaybackList.addAll(list);
        livePlaybackAdapter.notifyDataSetChanged();
    }

    @Override
    public void appendPlaybacks(List<LivePlaybackBean.DataBean> list) {
        // Clears and refills the basic course list, so earlier items are discarded rather than
        // kept.
        basicCourseList.clear();
        basicCourseList.addAll(list);
        basicCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @OnClick({R.id.tv_all_live_course, R.id.rl_title_playback, R.id.rl_title_basic})
    public void onViewClicked(View view) {
        // Ids other than these three fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_all_live_course:
                startFragment(LiveListFragment.newInstance());
                break;
            case R.id.rl_title_playback:
                startFragment(LivePlaybackFragment.newInstance());
                break;
            case R.id.rl_title_basic:
                startFragment(BasicCourseFragment.newInstance());
                break;
        }
    }

    @Override
    public void showRoomInfo(LiveRoomBean.DataBean liveRoom) {
        // The player opens only if the room has an address. liveRoom goes into the Intent as an
        // extra, so DataBean must be Serializable or Parcelable for putExtra to accept it.
        if (ObjectUtils.isNotEmpty(liveRoom.getAddress())) {
            Intent intent = new Intent(activity, PlayLiveActivity.class);
            intent.putExtra("liveRoom", liveRoom);
            activity.startActivity(intent);
        } else showMessage("直播数据出错");
    }

}
