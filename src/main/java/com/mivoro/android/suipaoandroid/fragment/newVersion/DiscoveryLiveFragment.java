/*
 * Shows the live tab of the discovery screen: a banner of live courses with the selected course's
 * details below it, and a list of playback videos. A LivePlaybackPresenter from createPresenter
 * runs two loads, the course list and the playback list, both in lazyLoad and on pull-to-refresh.
 * It reports back through the DiscoveryPlaybackView methods implemented here. The banner page
 * listener and the status click listener share courseType and currentIndex, so a status tap always
 * acts on the course whose page is showing. The bound views are valid only between ButterKnife
 * bind and unbind.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.DiscoveryPlaybackView;
import com.mivoro.android.suipaoandroid.activity.PlayLiveActivity;
import com.mivoro.android.suipaoandroid.adapter.DiscoveryPlaybackAdapter;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.android.suipaoandroid.function.AbstractPresenter;
import com.mivoro.android.suipaoandroid.function.BannerImageLoader;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.course.CourseInfoBinder;
import com.mivoro.android.suipaoandroid.presenter.LivePlaybackPresenter;
import com.mivoro.android.suipaoandroid.widget.font.FontTextView;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryLiveFragment extends AbstractPresenter implements DiscoveryPlaybackView {

    @Bind(R.id.b_banner)
    Banner bBanner;
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_course_type_1)
    TextView tvCourseType1;
    @Bind(R.id.tv_course_date)
    FontTextView tvCourseDate;
    @Bind(R.id.tv_course_status)
    TextView tvCourseStatus;
    @Bind(R.id.rl_live_course_detail)
    RelativeLayout rlLiveCourseDetail;
    @Bind(R.id.rv_live_playback)
    RecyclerView rvLivePlayback;
    @Bind(R.id.tv_to_all)
    TextView tvToAll;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    @Bind(R.id.tv_subscribe_num)
    FontTextView tvSubscribeNum;
    /**
     * Value returned by CourseInfoBinder for the course on the current page. The status click
     * switches on it: 1 books the course, 3 enters its live room, and any other value only resumes
     * auto-play.
     */
    private int courseType;
    /**
     * Index into the list passed to showCourses. It is reset to 0 there and updated on each page
     * selection, so it always matches the visible banner page.
     */
    private int currentIndex;
    private ArrayList<String> bannerImages;

    /**
     * Delegates to createPresenter, so each call builds a new presenter.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * The argument Bundle is empty; the fragment takes no parameters.
     */
    public static DiscoveryLiveFragment newInstance() {
        Bundle bundle = new Bundle();
        DiscoveryLiveFragment fragment = new DiscoveryLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public LivePlaybackPresenter createPresenter() {
        return new LivePlaybackPresenter(this);
    }

    /**
     * Starts the two loads. The casts rely on presenter being the LivePlaybackPresenter that
     * createPresenter builds.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        ((LivePlaybackPresenter) presenter).loadBookList();
        ((LivePlaybackPresenter) presenter).loadPlaybackList();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    /**
     * Turns off load-more and makes a pull-down repeat the same two loads as lazyLoad.
     */
    @Override
    public void loadData() {
        super.loadData();
        ptrlRefresh.setCanLoadMore(false);
        ptrlRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((LivePlaybackPresenter) presenter).loadBookList();
                ((LivePlaybackPresenter) presenter).loadPlaybackList();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * courses must not be empty, because get(0) throws on an empty list. The first course is bound
     * directly because the page listener fires only on a page change, not for the initial page.
     */
    @Override
    public void showCourses(final List<HomeCourseBean.DataBean> courses) {
        currentIndex = 0;
        courseType = CourseInfoBinder.bindCourseInfo(courses.get(0), null, tvCourseName,tvCourseType1, tvCourseStatus, tvCourseDate, tvSubscribeNum);

        // One image per course in list order, so banner page i always corresponds to
        // courses.get(i).
        bannerImages = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            if (ObjectUtils.isNotEmpty(courses.get(i).getPicture())) {
                bannerImages.add(ImageUrlHelper.getImageUrl(courses.get(i).getPicture()));
            } else {
                // placeholder for courses without a picture
                bannerImages.add("000");
            }
        }
        // All settings are applied before start(); the banner auto-plays with a 3000 ms delay per
        // page and a depth transition.
        bBanner.setImageLoader(new BannerImageLoader());
        bBanner.setImages(bannerImages);
        bBanner.setBannerAnimation(Transformer.DepthPage);
        bBanner.isAutoPlay(true);
        bBanner.setDelayTime(3000);
        bBanner.start();
        // Auto-play is stopped first so the page cannot change while the tap is handled.
        tvCourseStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bBanner.stopAutoPlay();
                switch (courseType){
                    // Booking leaves auto-play stopped; startBannerAutoPlay is the view method
                    // that restarts it.
                    case 1:
                        ((LivePlaybackPresenter) presenter).saveBook(courses.get(currentIndex).getId());
                        break;
                    // Auto-play is resumed before entering the room, whose result arrives later in
                    // showRoomInfo.
                    case 3:
                        bBanner.startAutoPlay();
                        ((LivePlaybackPresenter) presenter).enterRoom(courses.get(currentIndex).getRoomNum());
                        break;
                    default:
                        bBanner.startAutoPlay();
                        break;
                }
            }
        });
        // Example: swiping to page 2 sets currentIndex to 2 and rebinds the labels from
        // courses.get(2). The type returned for that course then decides what the next status tap
        // does.
        bBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                courseType = CourseInfoBinder.bindCourseInfo(courses.get(i), null, tvCourseName, tvCourseType1, tvCourseStatus, tvCourseDate, tvSubscribeNum);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Applied only while resumed, so a call made while the fragment is not resumed leaves the
     * spinner and the visibility unchanged. true hides the banner and the course details; false
     * shows them.
     */
    @Override
    public void setRefreshing(boolean b) {
        if (resumed) {
            ptrlRefresh.finishRefresh();
            if (b) {
                bBanner.setVisibility(View.GONE);
                rlLiveCourseDetail.setVisibility(View.GONE);
            } else {
                bBanner.setVisibility(View.VISIBLE);
                rlLiveCourseDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same pattern as setRefreshing, but it toggles the playback list and the see-all link
     * instead.
     */
    @Override
    public void setLoading(boolean b) {
        if (resumed) {
            ptrlRefresh.finishRefresh();
            if (b) {
                rvLivePlayback.setVisibility(View.GONE);
                tvToAll.setVisibility(View.GONE);
            } else {
                rvLivePlayback.setVisibility(View.VISIBLE);
                tvToAll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The layout manager is set again each time an adapter arrives. A playback item tap opens the
     * video fragment in "playback" mode with that item's id, replay URL, coach, room name, picture
     * and VIP flag.
     */
    @Override
    public void setAdapter(DiscoveryPlaybackAdapter adapter) {
        rvLivePlayback.setLayoutManager(new LinearLayoutManager(activity));
        rvLivePlayback.setAdapter(adapter);
        adapter.setListener(new DiscoveryPlaybackAdapter.PlaybackClickListener() {
            @Override
            public void onPlaybackClick(LivePlaybackBean.DataBean item) {
                startFragment(VideoIJKFragment.newInstance("playback", item.getId(),
                        item.getReplayUrl(), item.getCoachId(),
                        item.getRoomName(), item.getPicture(),
                        item.getNeedVip()));
            }
        });
    }

    @Override
    public void startBannerAutoPlay() {
        bBanner.startAutoPlay();
    }

    /**
     * The live activity is opened only when the room has an address, with the whole bean passed as
     * the "liveRoom" extra. Otherwise an error toast is shown.
     */
    @Override
    public void showRoomInfo(LiveRoomBean.DataBean bean) {
        if (ObjectUtils.isNotEmpty(bean.getAddress())) {
            Intent intent = new Intent(activity, PlayLiveActivity.class);
            intent.putExtra("liveRoom", bean);
            activity.startActivity(intent);
        } else {
            showMessage("直播数据出错");
        }
    }

    @Override
    public String getTitle() {
        // Tab title.
        return "直播";
    }

    /**
     * Returns the layout resource id, boxed as Object.
     */
    @Override
    public Object getLayout() {
        return R.layout.fragment_live_discovery;
    }

    /**
     * Called through the ViewBinder's debounced listener on tv_to_all.
     */
    @OnClick(R.id.tv_to_all)
    public void onViewClicked() {
        startFragment(AllPlaybackFragment.newInstance());
    }
}
