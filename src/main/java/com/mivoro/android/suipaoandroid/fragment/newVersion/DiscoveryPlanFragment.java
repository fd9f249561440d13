/*
 * Shows the plan tab of the discovery screen. It has a banner of plans, a horizontal list of the
 * user's plans, a vertical list of all plans, a course list and an empty-state layout. A
 * PlanPresenter from createPresenter loads recommended courses, all plans and my plans, both in
 * lazyLoad and on pull-to-refresh. It hands back adapters, plan data and visibility flags through
 * the PlanListView methods implemented here. Header clicks, banner taps and course taps open other
 * fragments through startFragment.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.PlanListView;
import com.mivoro.android.suipaoandroid.adapter.AllPlanAdapter;
import com.mivoro.android.suipaoandroid.adapter.MyPlanAdapter;
import com.mivoro.android.suipaoandroid.adapter.PlanCourseAdapter;
import com.mivoro.android.suipaoandroid.baen.AllPlanListBean;
import com.mivoro.android.suipaoandroid.baen.PlanCourseBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.android.suipaoandroid.function.AbstractPresenter;
import com.mivoro.android.suipaoandroid.function.BannerImageLoader;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.web.PlanSpecialArticleFragment;
import com.mivoro.android.suipaoandroid.presenter.PlanPresenter;
import com.mivoro.android.suipaoandroid.widget.refresh.PullToRefreshLayout;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryPlanFragment extends AbstractPresenter implements PlanListView {
    @Bind(R.id.b_banner)
    Banner bBanner;
    @Bind(R.id.rl_my_plan)
    RelativeLayout rlMyPlan;
    @Bind(R.id.rv_my_plan)
    RecyclerView rvMyPlan;
    @Bind(R.id.rl_all_plan)
    RelativeLayout rlAllPlan;
    @Bind(R.id.rv_all_plan)
    RecyclerView rvAllPlan;
    @Bind(R.id.rl_all_course)
    RelativeLayout rlAllCourse;
    @Bind(R.id.rv_all_course)
    RecyclerView rvAllCourse;
    @Bind(R.id.ptrl_refresh)
    PullToRefreshLayout ptrlRefresh;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Rebuilt on each showPlans call, with one entry per plan in list order.
     */
    private List<String> bannerImages;

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * The argument Bundle is empty; the fragment takes no parameters.
     */
    public static DiscoveryPlanFragment newInstance() {
        Bundle bundle = new Bundle();
        DiscoveryPlanFragment fragment = new DiscoveryPlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public PlanPresenter createPresenter() {
        return new PlanPresenter(this);
    }

    /**
     * Load-more is disabled here rather than in loadData. The "3" passed to both plan loads is
     * repeated in onRefresh, so change both places together.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        ptrlRefresh.setCanLoadMore(false);
        ((PlanPresenter) presenter).loadRecommendedCourses();
        ((PlanPresenter) presenter).loadAllPlans("3");
        ((PlanPresenter) presenter).loadMyPlans("3");
    }

    /**
     * A pull-down repeats exactly the three loads from lazyLoad.
     */
    @Override
    public void loadData() {
        super.loadData();
        ptrlRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((PlanPresenter) presenter).loadRecommendedCourses();
                ((PlanPresenter) presenter).loadAllPlans("3");
                ((PlanPresenter) presenter).loadMyPlans("3");
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void setAllPlanAdapter(AllPlanAdapter allPlanAdapter) {
        // All plans are stacked vertically.
        rvAllPlan.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        rvAllPlan.setAdapter(allPlanAdapter);
    }

    @Override
    public void setMyPlanAdapter(MyPlanAdapter myPlanAdapter) {
        // My plans scroll horizontally.
        rvMyPlan.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rvMyPlan.setAdapter(myPlanAdapter);
    }

    @Override
    public void setRefreshing(boolean b) {
        // Unlike setEmptyVisible, this runs whether or not the fragment is resumed. True hides
        // the all-plans section, the banner and both divider views.
        ptrlRefresh.finishRefresh();
        if (b){
            rlAllPlan.setVisibility(View.GONE);
            rvAllPlan.setVisibility(View.GONE);
            bBanner.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }else {
            rlAllPlan.setVisibility(View.VISIBLE);
            rvAllPlan.setVisibility(View.VISIBLE);
            bBanner.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    /**
     * Unlike setEmptyVisible, this is applied whether or not the fragment is resumed. It hides or
     * shows the header and its list together.
     */
    @Override
    public void setMyPlansHidden(boolean b) {
        if (b){
            rlMyPlan.setVisibility(View.GONE);
            rvMyPlan.setVisibility(View.GONE);
        }else {
            rlMyPlan.setVisibility(View.VISIBLE);
            rvMyPlan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both expressions give the same result: true hides the header and the list, false shows both.
     */
    @Override
    public void setCoursesHidden(boolean b) {
        rlAllCourse.setVisibility(b?View.GONE:View.VISIBLE);
        rvAllCourse.setVisibility(!b?View.VISIBLE:View.GONE);
    }

    /**
     * A call made while not resumed is dropped, not deferred, so the empty layout keeps its
     * previous state.
     */
    @Override
    public void setEmptyVisible(boolean b) {
        if (resumed) {
            rlEmpty.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Course taps dispatch on type. Type 1 opens the article fragment only when both the title and
     * id are non-empty. Types 2 and 3 open the video fragment in "planspecialarticle" mode with a
     * null URL and coach, and only when an id exists. Any other type is ignored.
     */
    @Override
    public void setCourseAdapter(PlanCourseAdapter planCourseAdapter) {
        rvAllCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvAllCourse.setAdapter(planCourseAdapter);
        planCourseAdapter.setOnCourseClickListener(new PlanCourseAdapter.OnCourseClickListener() {
            @Override
            public void onCourseClick(PlanCourseBean.DataBean.ArticleListBean data) {
                switch (data.getType()) {
                    case 1:
                        if (ObjectUtils.isNotEmpty(data.getTitle()) && ObjectUtils.isNotEmpty(data.getId())) {
                            startFragment(PlanSpecialArticleFragment.newInstance(data.getTitle(), data.getId()));
                        }
                        break;
                    case 2:
                    case 3:
                        if (ObjectUtils.isNotEmpty(data.getId())) {
                            startFragment(VideoIJKFragment.newInstance("planspecialarticle", data.getId(), null, null, data.getTitle(),data.getCoverImg(),data.getNeedVip()));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds the banner from plan covers in list order, so a tap at position p opens the detail of
     * dataBeans.get(p).
     */
    @Override
    public void showPlans(final List<AllPlanListBean.DataBean> dataBeans) {
        bannerImages = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (ObjectUtils.isNotEmpty(dataBeans.get(i).getPlanCover())) {
                bannerImages.add(ImageUrlHelper.getImageUrl(dataBeans.get(i).getPlanCover()));
            } else {
                // placeholder for plans without a cover
                bannerImages.add("000");
            }
        }
        // The same banner settings as the live tab: a 3000 ms delay, a depth transition and
        // auto-play, all set before start().
        bBanner.setImageLoader(new BannerImageLoader());
        bBanner.setImages(bannerImages);
        bBanner.setBannerAnimation(Transformer.DepthPage);
        bBanner.isAutoPlay(true);
        bBanner.setDelayTime(3000);
        bBanner.start();
        // A tap stops auto-play and opens the plan detail. Nothing in this fragment restarts
        // auto-play afterwards.
        bBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                bBanner.stopAutoPlay();
                startFragment(PlanDetailFragment.newInstance("plan", dataBeans.get(position).getId()));
            }
        });
    }

    @Override
    public String getTitle() {
        return "计划";
    }

    /**
     * Returns the layout resource id, boxed as Object.
     */
    @Override
    public Object getLayout() {
        return R.layout.fragment_plan_discovery;
    }

    /**
     * Shared handler for the three headers wired by the ViewBinder. It dispatches on the clicked
     * view's id, and an unknown id does nothing.
     */
    @OnClick({R.id.rl_my_plan, R.id.rl_all_plan, R.id.rl_all_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_plan:
                startFragment(MyPlanFragment.newInstance());
                break;
            case R.id.rl_all_plan:
                startFragment(AllPlanFragment.newInstance());
                break;
            case R.id.rl_all_course:
                startFragment(AllColumnFragment.newInstance("course", "全部"));
                break;
            default:
                break;
        }
    }
}
