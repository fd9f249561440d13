/*
 * Shows the detail page of either a plan or a special, chosen by the status argument, with a cover
 * image, title, summary and a list of videos and articles. newInstance stores status and id, and
 * initArguments turns status into isPlanMode. That flag decides which adapter initData attaches to
 * rvPlan, which presenter request lazyLoad makes, and which adapter loadData wires for item
 * clicks. showPlanDetail and showSpecialDetail fill the header views and refill the list held by
 * the active adapter. Scrolling to 400 pixels or more shows the rlScrollTo bar and turns the
 * status bar white with dark icons; scrolling back restores the presenter's style.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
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
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.PlanDetailAdapter;
import com.mivoro.android.suipaoandroid.adapter.SpecialDetailAdapter;
import com.mivoro.android.suipaoandroid.baen.PlanDetailBean;
import com.mivoro.android.suipaoandroid.baen.SpecialDetailBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.android.suipaoandroid.function.web.PlanSpecialArticleFragment;
import com.mivoro.android.suipaoandroid.presenter.PlanDetailPresenter;
import com.mivoro.android.suipaoandroid.view.DetailView;
import com.mivoro.android.suipaoandroid.widget.MyScrollView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.AppManager;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.StatusBarUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 计划/专题详情
 */
public class PlanDetailFragment extends BaseFragment implements DetailView {
    @Bind(R.id.iv_plan_top_img)
    ImageView ivPlanTopImg;
    @Bind(R.id.iv_back_white)
    ImageView ivBackWhite;
    @Bind(R.id.tv_white_title)
    TextView tvWhiteTitle;
    @Bind(R.id.tv_plan_content)
    TextView tvPlanContent;
    @Bind(R.id.rv_plan)
    RecyclerView rvPlan;
    @Bind(R.id.iv_back_black)
    ImageView ivBackBlack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_scroll_to)
    RelativeLayout rlScrollTo;
    @Bind(R.id.rl_before)
    RelativeLayout rlBefore;
    @Bind(R.id.msc_scroll)
    MyScrollView myScrollView;

    /**
     * 获传递的数值
     */
    private boolean isPlanMode;
    /**
     * Raw status argument; only "plan" and "special" are told apart in initArguments.
     */
    private String status;
    /**
     * Id passed to the presenter when loading either kind of detail.
     */
    private String detailId;

    /**
     * 计划活动界面
     */
    private PlanDetailAdapter planAdapter;
    /**
     * This is the list handed to planAdapter in initData. showPlanDetail clears and refills this
     * same list object and then notifies the adapter, so the field must not be replaced by a new
     * list.
     */
    private List<PlanDetailBean.DataBean.ArticlePlanDetailListBean> planArticles;

    /**
     * 专题活动界面
     */
    private SpecialDetailAdapter specialAdapter;
    /**
     * Same arrangement as planArticles, used by specialAdapter and showSpecialDetail.
     */
    private List<SpecialDetailBean.DataBean.ArticleListBean> specialArticles;

    @Override
    public BasePresenter createPresenter() {
        // Other methods cast presenter to PlanDetailPresenter, so this must keep returning that
        // type.
        return newPresenter();
    }

    /**
     * 创建Presenter对象
     */
    public PlanDetailPresenter newPresenter() {
        return new PlanDetailPresenter(this);
    }

    /**
     * @param id 传递过来的id
     */
    public static PlanDetailFragment newInstance(String status, String id) {
        // The keys "status" and "id" must match the ones read in initArguments; any status other
        // than "plan" ends up in special mode.
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("id", id);
        PlanDetailFragment fragment = new PlanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_detail_plan;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        status = arguments.getString("status");
        detailId = arguments.getString("id");

        // Any other status, including null, leaves isPlanMode at its default false, so the screen
        // behaves as a special. Example: "plan" gives true, while "vip" gives false.
        if ("plan".equals(status)) {
            isPlanMode = true;
        } else if ("special".equals(status)) {
            isPlanMode = false;
        }
    }

    @Override
    public void initData() {
        super.initData();
        ((PlanDetailPresenter) presenter).applyStatusBarStyle(activity,false);
        setupScrollListener();
        // Both lists are created in either mode, but only the one for the active mode is given to
        // an adapter; the other stays empty.
        planArticles = new ArrayList<>();
        specialArticles = new ArrayList<>();
        if (isPlanMode) {
            planAdapter = new PlanDetailAdapter(activity, planArticles);
            rvPlan.setLayoutManager(new LinearLayoutManager(activity));
            rvPlan.setAdapter(planAdapter);
        } else {
            specialAdapter = new SpecialDetailAdapter(activity, specialArticles);
            rvPlan.setLayoutManager(new LinearLayoutManager(activity));
            rvPlan.setAdapter(specialAdapter);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Plan detail needs a logged-in user's id. With no cached user, or with an empty id,
        // nothing is requested and the page stays blank. Special detail is requested with the
        // detail id alone.
        if (isPlanMode) {
            UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
            if (ObjectUtils.isNotEmpty(user) && ObjectUtils.isNotEmpty(user.getId())) {
                ((PlanDetailPresenter) presenter).loadPlanDetail(detailId, user.getId());
            }
        } else {
            ((PlanDetailPresenter) presenter).loadSpecialDetail(detailId);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only the adapter that initData built for the active mode is non-null, so exactly one
        // listener is attached. If initData has not run yet, neither adapter exists and no
        // listener is attached.
        if (specialAdapter != null) {
            specialAdapter.setOnArticleSelectListener(new SpecialDetailAdapter.ArticleSelectListener() {
                @Override
                public void onArticleSelected(SpecialDetailBean.DataBean.ArticleListBean data) {
                    // Types 1 and 2 open the video player and type 3 opens the article page; any
                    // other type is ignored. Here a video only needs an id, and the player gets
                    // the tag "play_normal".
                    switch (data.getType()) {
                        case 1://视频
                        case 2:
                            if (ObjectUtils.isNotEmpty(data.getId())) {
                                startFragment(VideoIJKFragment.newInstance("play_normal", data.getId(), data.getSource(), null,
                                        data.getTitle(), data.getCoverImg(), data.getNeedVip()));
                            }
                            break;
                        case 3://文章
                            if (ObjectUtils.isNotEmpty(data.getTitle()) && ObjectUtils.isNotEmpty(data.getId())) {
                                startFragment(PlanSpecialArticleFragment.newInstance(data.getTitle(), data.getId()));
                            }
                            break;
                    }
                }
            });
        }

        if (planAdapter != null) {
            planAdapter.setOnDetailClickListener(new PlanDetailAdapter.OnDetailClickListener() {
                @Override
                public void onDetailClick(PlanDetailBean.DataBean.ArticlePlanDetailListBean data) {
                    // Same type mapping as the special list, but a video also needs a cover image,
                    // and the player gets the tag "planspecialarticle".
                    switch (data.getType()) {
                        case 1://视频
                        case 2:
                            if (ObjectUtils.isNotEmpty(data.getId()) && ObjectUtils.isNotEmpty(data.getCoverImg())) {
                                startFragment(VideoIJKFragment.newInstance("planspecialarticle", data.getId(),
                                        data.getSource(), null, data.getTitle(), data.getCoverImg(), data.getNeedVip()));
                            }
                            break;
                        case 3://文章
                            if (ObjectUtils.isNotEmpty(data.getTitle()) && ObjectUtils.isNotEmpty(data.getId())) {
                                startFragment(PlanSpecialArticleFragment.newInstance(data.getTitle(), data.getId()));
                            }
                            break;
                    }
                }
            });
        }
    }

    @OnClick({R.id.iv_back_white, R.id.iv_back_black})
    public void ViewClick(View view) {
        // Both icons do the same thing; the switch only tells them apart by id.
        switch (view.getId()) {
            case R.id.iv_back_white:
                back();
                break;
            case R.id.iv_back_black:
                back();
                break;
        }
    }

    /**
     * 魅族手机的Build.BRAND
     */
    public static final String BRAND_MEIZU = "Meizu";
    /**
     * 小米手机的Build.BRAND
     */
    public static final String BRAND_XIAOMI = "Xiaomi";

    /**
     * 通过滑动改变状态样式
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupScrollListener() {
        // Called from initData. The listener runs on every scroll change and reapplies the status
        // bar style each time, not only when the position crosses the threshold.
        myScrollView.setScrollViewListener(new MyScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x0, int y0, int oldx0, int oldy0) {
                // Example: at y0 = 450 the status bar turns white, the icons go dark and
                // rlScrollTo appears. At y0 = 120 rlScrollTo is hidden and
                // applyStatusBarStyle(activity, false) restores the initial style. Because this
                // branch already takes y0 = 400, the second branch in practice handles only values
                // below 400.
                if (y0 >= 400) {
                    //设置应用的状态栏背景颜色
                    AppManager.getInstance().addActivity(activity);
                    qiu.niorgai.StatusBarCompat.setStatusBarColor(activity, getResources().getColor(R.color.white));
                    /**
                     * 同时将状态栏字体颜色改为黑色
                     */
                    String brand = android.os.Build.BRAND;

                    // Dark status-bar icons are set per brand: the two brand constants use their
                    // own StatusBarUtils helpers. Before API 23 no dark-icon call is made and the
                    // same call is repeated with trans_gray. Otherwise
                    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is used.
                    if (BRAND_MEIZU.equals(brand)) { // 魅族
                        StatusBarUtils.setMeizuDarkIcon(activity.getWindow(), true);
                    } else if (BRAND_XIAOMI.equals(brand)) { // 小米
                        StatusBarUtils.setMiuiDarkMode(activity.getWindow(), true);
                    } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        qiu.niorgai.StatusBarCompat.setStatusBarColor(activity, getResources().getColor(R.color.trans_gray));
                    } else {
                        // 状态栏使用深色图标
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    rlScrollTo.setVisibility(View.VISIBLE);
                } else if (y0 <= 400) {
                    rlScrollTo.setVisibility(View.GONE);
                    ((PlanDetailPresenter) presenter).applyStatusBarStyle(activity,false);
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    @Override
    public void showPlanDetail(PlanDetailBean.DataBean planDetal) {
        //设置顶部图片
        if (ObjectUtils.isNotEmpty(planDetal.getPlanCover())) {
            // Each field below is applied only when it is non-empty, so a missing value leaves
            // whatever the view already shows.
            ImageLoader.loadImage(activity, ivPlanTopImg, planDetal.getPlanCover(), R.drawable.defaultdiagram3);
        }
        //标题
        if (ObjectUtils.isNotEmpty(planDetal.getPlanName())) {
            // Both title views get the name, so the two titles always show the same text.
            tvTitle.setText(planDetal.getPlanName());
            tvWhiteTitle.setText(planDetal.getPlanName());
        }
        //简介
        if (ObjectUtils.isNotEmpty(planDetal.getPlanSummary())) {
            tvPlanContent.setText(planDetal.getPlanSummary());
        }
        //文章列表
        if (ObjectUtils.isNotEmpty(planDetal.getArticleList()) && planDetal.getArticleList().size() > 0) {
            // An empty or missing list leaves the previous items in place. planAdapter is only
            // created in plan mode, so this method expects isPlanMode to be true.
            planArticles.clear();
            planArticles.addAll(planDetal.getArticleList());
            planAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSpecialDetail(SpecialDetailBean.DataBean specialDetail) {
        //设置顶部图片
        if (ObjectUtils.isNotEmpty(specialDetail.getSpecialCover())) {
            ImageLoader.loadImage(activity, ivPlanTopImg, specialDetail.getSpecialCover(), R.drawable.defaultdiagram3);
        }
        //标题
        if (ObjectUtils.isNotEmpty(specialDetail.getSpecialName())) {
            tvTitle.setText(specialDetail.getSpecialName());
            tvWhiteTitle.setText(specialDetail.getSpecialName());
        }
        //简介
        if (ObjectUtils.isNotEmpty(specialDetail.getSpecialSummary())) {
            tvPlanContent.setText(specialDetail.getSpecialSummary());
        }
        //文章列表
        if (ObjectUtils.isNotEmpty(specialDetail.getArticleList()) && specialDetail.getArticleList().size() > 0) {
            // Same rules as in showPlanDetail: specialAdapter exists only when isPlanMode is
            // false, and an empty list keeps the old items.
            specialArticles.clear();
            specialArticles.addAll(specialDetail.getArticleList());
            specialAdapter.notifyDataSetChanged();
        }
    }

}
