/*
 * Builds the home screen: a rotating banner, the user's head image and nickname, body figures,
 * running totals and a list of this week's finished runs. loadData asks the HomePresenter for home
 * data, and the screen is filled through the HomeView methods showHomeData and showEmptyState.
 * showHomeData takes no arguments and reads every figure from UserManager. Pull-to-refresh,
 * reloadData, and the device-status and sport-stopped events all call loadData again. The head
 * image and nickname arrive separately through ShareEvent, which MyFragment's applyUserInfo posts.
 * initView registers with EventBus and onDestroyView unregisters, so the subscription follows the
 * view's lifecycle.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.HomeRunListAdapter;
import com.mivoro.android.suipaoandroid.baen.HomeDataBean;
import com.mivoro.android.suipaoandroid.event.ShareEvent;
import com.mivoro.android.suipaoandroid.event.SportStoppedEvent;
import com.mivoro.android.suipaoandroid.event.DeviceStatusEvent;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.netstatusbar.NetStatusBarFragment;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.presenter.HomePresenter;
import com.mivoro.android.suipaoandroid.view.HomeView;
import com.mivoro.android.suipaoandroid.widget.BannerItemView;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.ConflictListView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHomeFragment extends NetStatusBarFragment implements HomeView {


    @Bind(R.id.convenient_banner) ConvenientBanner convenientBanner;
    @Bind(R.id.image_home_user_head) CircleImageView imageHomeUserHead;
    @Bind(R.id.tv_home_user_nickname) TextView tvHomeUserNickname;
    @Bind(R.id.tv_home_body_type) TextView tvHomeBodyType;
    @Bind(R.id.tv_home_weight) TextView tvHomeWeight;
    @Bind(R.id.tv_home_weight_standard) TextView tvHomeWeightStandard;
    @Bind(R.id.tv_home_fat) TextView tvHomeFat;
    @Bind(R.id.tv_home_metabolic) TextView tvHomeMetabolic;
    @Bind(R.id.tv_home_totla_mileage) TextView tvHomeTotlaMileage;
    @Bind(R.id.tv_home_duration) TextView tvHomeDuration;
    @Bind(R.id.tv_home_step) TextView tvHomeStep;
    @Bind(R.id.tv_home_cal) TextView tvHomeCal;
    @Bind(R.id.lv_runend_count_week) ConflictListView lvRunendCountWeek;
    @Bind(R.id.basic_empty_view) BasicEmptyView basicEmptyView;
    @Bind(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;


    /**
     * loadData later casts the presenter to HomePresenter, so this method must keep returning that
     * type.
     */
    @Override public BasePresenter createPresenter() {
        return newHomePresenter();
    }

    /**
     * Arguments are an empty Bundle; all data comes from the presenter and UserManager.
     */
    public static NewHomeFragment newInstance() {
        Bundle args = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes this fragment to the presenter as its HomeView.
     */
    public HomePresenter newHomePresenter() {
        return new HomePresenter(this);
    }

    @Override public Object getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override public void initView() {
        super.initView();
        // EventBus rejects registering the same subscriber twice, so this check lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This image stands in for the run list when the list has no rows. It starts hidden, and
        // the list switches it on through setEmptyView.
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.mipmap.ic_kwgm);
        imageView.setVisibility(View.GONE);
        // setEmptyView only changes visibility, so the image has to be added to the list's parent
        // first, or it would never appear.
        ViewGroup parent = (ViewGroup) lvRunendCountWeek.getParent();
        parent.addView(imageView);
        lvRunendCountWeek.setEmptyView(imageView);
        basicEmptyView.setFocusable(true);
        basicEmptyView.setFocusableInTouchMode(true);
        basicEmptyView.requestFocus();
    }

    @Override public void loadData() {
        // Every refresh path ends here, so each pull, reload or event sends one more home-data
        // request.
        super.loadData();
        ((HomePresenter) presenter).loadHomeData();
    }

    @Override public void initListeners() {
        super.initListeners();
        // Pull-to-refresh reloads the whole page; the spinner is stopped in showHomeData or
        // showEmptyState.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                loadData();
            }
        });
    }

    @OnClick({R.id.btn_home_msg, R.id.btn_open_fat, R.id.btn_open_sport,})
    public void onViewClicked(View view) {
        // Each case pushes one screen; btn_open_fat opens the same report screen as MyFragment's
        // first button.
        switch (view.getId()) {
            case R.id.btn_home_msg:
                activity.start(MessageListFragment.newInstance());
                break;
            case R.id.btn_open_fat:
                activity.start(ExaminingReportFragment.newInstance());
                break;
            case R.id.btn_open_sport:
                activity.start(SportCountFragment.newInstance());
                break;
        }
    }

    /**
     * Stops the spinner first so a failed pull-to-refresh does not keep spinning, then shows the
     * empty state in place of the content.
     */
    @Override public void showEmptyState() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        basicEmptyView.showEmpty();
    }

    @Override public void showHomeData() {
        // The banners are rebuilt on every call from UserManager's focus list; a null list gives a
        // banner with no pages.
        setBanners(UserManager.getInstance().getFocusList());
        HomeDataBean.DataBean.FatBean fatBean = UserManager.getInstance().getFatBean();
        // Each figure is shown only when non-empty, with its unit appended: weight "62.5" becomes
        // "62.5kg" and fat rate "18" becomes "18%". An empty value leaves the text the view
        // already had.
        if (fatBean != null) {
            String weight = fatBean.getWeight();
            if (ObjectUtils.isNotEmpty(weight)) {
                tvHomeWeight.setText(weight + "kg");
            }
            String wishWeight = fatBean.getWishWeight();
            if (ObjectUtils.isNotEmpty(wishWeight)) {
                tvHomeWeightStandard.setText(wishWeight + "kg");
            }
            String fatRate = fatBean.getFatRate();
            if (ObjectUtils.isNotEmpty(fatRate)) {
                tvHomeFat.setText(fatRate + "%");
            }
            String basalMetabolism = fatBean.getBasalMetabolism();
            if (ObjectUtils.isNotEmpty(basalMetabolism)) {
                tvHomeMetabolic.setText(basalMetabolism + "kcal");
            }
            String shape = fatBean.getShape();
            if (ObjectUtils.isNotEmpty(shape)) {
                tvHomeBodyType.setText(shape);
            }
        }
        HomeDataBean.DataBean.CountRunBean countRunBean = UserManager.getInstance()
            .getCountRunBean();
        // The running totals are ints shown as plain numbers with no unit, so a step count of 8000
        // displays as 8000.
        if (ObjectUtils.isNotNull(countRunBean)) {
            int totla_mileage = countRunBean.getTotla_mileage();
            tvHomeTotlaMileage.setText(String.valueOf(totla_mileage));
            int duration = countRunBean.getDuration();
            tvHomeDuration.setText(String.valueOf(duration));
            int step = countRunBean.getStep();
            tvHomeStep.setText(String.valueOf(step));
            int cal = countRunBean.getCal();
            tvHomeCal.setText(String.valueOf(cal));
        }
        List<HomeDataBean.DataBean.RunendListBean> runendList = UserManager.getInstance()
            .getRunendList();
        // A new adapter is set on each call. With a null or empty run list it gets no data, which
        // is the case the empty image from initView is there for.
        HomeRunListAdapter adapter = new HomeRunListAdapter(getContext());
        if (runendList != null && runendList.size() > 0) {
            adapter.setData(runendList);
        }
        lvRunendCountWeek.setAdapter(adapter);

        // The spinner stops and the content appears only after every view is filled, so a refresh
        // ends with the new values already on screen.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        basicEmptyView.showContent();
    }

    /**
     * Converts each entry's image path with ImageUrlHelper in list order, so page i matches
     * focusList entry i. The click listener relies on that order to find the tapped entry.
     */
    public void setBanners(final List<HomeDataBean.DataBean.FocusBean> focusList) {
        List<String> bannerUrls = new ArrayList<>();
        if (focusList != null) {
            for (int i = 0; i < focusList.size(); i++) {
                String imgUrl = ImageUrlHelper.getImageUrl(focusList.get(i).getImgUrl());
                bannerUrls.add(imgUrl);
            }
        }
        // Each page view is a new BannerItemView. The banner turns every 3000 ms, uses the two
        // round drawables as indicator dots centred horizontally, and still allows manual swiping.
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createView();
            }

            public BannerItemView createView() {
                return new BannerItemView(getContext());
            }
        }, bannerUrls).startTurning(3000L).setPageIndicator(new int[]{
            R.drawable.shape_round_2, R.drawable.shape_round_1
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            .setOnItemClickListener((OnItemClickListener) null)
            .setOnItemClickListener(new OnItemClickListener() {
                @Override public void onItemClick(int position) {
                    // position is the page index and is used directly as an index into focusList,
                    // because the pages were built from that list in order.
                    String href = focusList.get(position).getHref();
                    // only pages on the app's own site are opened in the web fragment
                    if (ObjectUtils.isNotEmpty(href) && isOwnSitePage(href)) {
                        // The entry's name becomes the web page's title.
                        activity.start(HotWebFragment.newInstance(focusList.get(position).getName
                            (), href));
                    }
                }
            })
            .setManualPageable(true);
    }

    /**
     * Trims the link, then accepts it only when the scheme is http, ignoring case, and the host is
     * the app's own site. A link padded with spaces still passes after trimming, while an https
     * link, or a link to any other host, returns false.
     */
    private static boolean isOwnSitePage(String href) {
        Uri uri = Uri.parse(href.trim());
        return "http".equalsIgnoreCase(uri.getScheme())
            && "wap.runapp.example".equalsIgnoreCase(uri.getHost());
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the three subscribers below from touching views after they are
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override public void reloadData() {
        // super.reloadData runs first, then the same loadData that every other refresh uses.
        super.reloadData();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopCostStatus(DeviceStatusEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retryLastRunend(SportStoppedEvent event) {
        // A null event is ignored; otherwise the page fetches its data again after a run stops.
        if (ObjectUtils.isNotNull(event)) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHeardImage(ShareEvent event) {
        String imageUrl = event.getContent();
        if (!ObjectUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(getContext(), imageHomeUserHead, imageUrl, R.mipmap
                .ic_user_def_head);
        }
        String nickname = event.getNickname();
        if (ObjectUtils.isNotEmpty(nickname)) {
            tvHomeUserNickname.setText(nickname);
        }
    }
}
