package com.mivoro.android.suipaoandroid.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.baen.MyFatListBean;
import com.mivoro.android.suipaoandroid.baen.UserExerBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.ForwardEvent;
import com.mivoro.android.suipaoandroid.event.RetryEvent;
import com.mivoro.android.suipaoandroid.event.ShareEvent;
import com.mivoro.android.suipaoandroid.fragment.newVersion.MyPlanFragment;
import com.mivoro.android.suipaoandroid.fragment.newVersion.VipFragment;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.netstatusbar.NetStatusBarFragment;
import com.mivoro.android.suipaoandroid.presenter.UserPresenter;
import com.mivoro.android.suipaoandroid.view.FatListView;
import com.mivoro.android.suipaoandroid.widget.BounceScrollView;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.ShortLinesView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen. Header, card, VIP and message badge come from the cached user info or presenter
 * callbacks. Every tappable row opens the fragment mapped to its view id in handle().
 */
public class My2Fragment extends NetStatusBarFragment implements FatListView {

    @Bind(R.id.tv_message_num)
    TextView tvMessageNum;
    @Bind(R.id.iv_card)
    ImageView ivCard;
    @Bind(R.id.civ_user_header)
    CircleImageView civUserHeader;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.slv_lines)
    ShortLinesView slvLines;
    @Bind(R.id.tv_min)
    TextView tvMin;
    @Bind(R.id.tv_km)
    TextView tvKm;
    @Bind(R.id.tv_kcal)
    TextView tvKcal;
    @Bind(R.id.iv_vip)
    ImageView ivVip;
    @Bind(R.id.tv_min_unit)
    TextView tvMinUnit;
    @Bind(R.id.sv_my)
    BounceScrollView mSvMy;
    @Bind(R.id.rl_my_top)
    RelativeLayout rlMyTop;

    public static My2Fragment newInstance() {
        Bundle args = new Bundle();
        My2Fragment fragment = new My2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public UserPresenter newPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_2_my;
    }

    @Override
    public void initData() {
        super.initData();
        // EventBus throws if the same subscriber registers twice, and initData can run again for
        // this instance. This registration is undone in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (isAdded()) {
            // The cache is refreshed before it is read. When it holds no user info, it is fetched
            // from the server instead, and the callbacks fill the header later.
            UserManager.getInstance().refresh();
            UserInfoBean.DataBean userInfo = UserManager.getInstance().getUserInfo();
            if (ObjectUtils.isNotNull(userInfo)) {
                if (ObjectUtils.isNotNull(userInfo.getHeadImg())) {
                    ImageLoader.loadBitmap(activity, civUserHeader, ImageUrlHelper.getImageUrl(userInfo.getHeadImg()), R.drawable.headportrait);
                }
                if (ObjectUtils.isNotNull(userInfo.getNickname())) {
                    tvUserName.setText(userInfo.getNickname());
                }
                // Only 0 and 1 change the card image. Any other value keeps whatever image is
                // already set.
                if (userInfo.getMonthcart_able() == 1) {
                    ivCard.setImageResource(R.drawable.monthlycard);
                } else if (userInfo.getMonthcart_able() == 0) {
                    ivCard.setImageResource(R.drawable.monthlycard2);
                }
                // Any VIP flag other than 1 shows the non-VIP image.
                if (userInfo.getVipFlag() == 1) {
                    ivVip.setImageResource(R.drawable.vip);
                } else {
                    ivVip.setImageResource(R.drawable.vip2);
                }
            } else {
                ((UserPresenter) presenter).loadUserInfo();
            }
            ((UserPresenter) presenter).loadMessageCount();
            ((UserPresenter) presenter).loadFatList();
            ((UserPresenter) presenter).loadInfoAndWeek();

        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // OnScrollChangeListener needs API 23. Below that, the header background keeps its layout
        // value while scrolling.
        if (Build.VERSION.SDK_INT >= 23) {
            //滚动时设置头部背景
            mSvMy.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    rlMyTop.setBackgroundResource(R.drawable.shape_my_top);
                }
            });
        }

    }

    @Override
    public void showCachedUser() {
        // Fills the header from cached user info only, with no network call.
        UserInfoBean.DataBean userInfo = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotNull(userInfo)) {
            if (ObjectUtils.isNotNull(userInfo.getHeadImg())) {
                ImageLoader.loadBitmap(activity, civUserHeader, ImageUrlHelper.getImageUrl(userInfo.getHeadImg()), R.drawable.logo);
            }
            if (ObjectUtils.isNotNull(userInfo.getNickname())) {
                tvUserName.setText(userInfo.getNickname());
            }
            if (userInfo.getMonthcart_able() == 1) {
                ivCard.setImageResource(R.drawable.card_icon);
            } else if (userInfo.getMonthcart_able() == 0) {
                ivCard.setImageResource(R.drawable.card_icon1);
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
    public void showUnreadCount(int count) {
        // The binder sets this field to null on unbind, so a late count callback is ignored.
        if (ObjectUtils.isNotNull(tvMessageNum)) {
            // A count of 0 hides the badge. Any other value, negative included, is shown as text.
            if (count != 0) {
                tvMessageNum.setVisibility(View.VISIBLE);
                tvMessageNum.setText("" + count);
            } else {
                tvMessageNum.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void showFatList(List<MyFatListBean.DataBean> fatList) {
        if (fatList != null) {
            List<Float> fats = ((UserPresenter) presenter).toFatRates(fatList);
            for (Float fat : fats) {
            }
            // The presenter's order is reversed before it reaches the chart.
            Collections.reverse(fats);
            slvLines.setDataList(fats);
        } else {
            // A null list clears the chart instead of keeping old points.
            slvLines.setDataList(new ArrayList<Float>());
        }

    }

    @Override
    public void showUserExer(UserExerBean.DataBean bean) {
        // Results that arrive while the fragment is not resumed are dropped.
        if (resumed) {
            int result = (int) bean.getTotalDuration();
            // The fractional part is cut off first. Below 1000 the value is shown in "min". From
            // 1000 up it is divided by 60 with integer division: 1500 shows "25 hour" and 1019
            // shows "16 hour".
            if (result < 1000) {
                tvMin.setText(String.valueOf(result));
                tvMinUnit.setText("min");
            } else {
                int z = result / 60;
                tvMin.setText(String.valueOf(z));
                tvMinUnit.setText("hour");
            }
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            // Metres to kilometres with one decimal. DecimalFormat rounds half-even, so 1250 shows
            // "1.2" and 2360 shows "2.4".
            double resultMile = bean.getTotalMileage() / 1000.0;
            String p = decimalFormat.format(resultMile);
            tvKm.setText(p);
            tvKcal.setText(String.valueOf((int) bean.getTotalCal()));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageNum(ForwardEvent event) {
        // The count is reloaded only while a network connection exists.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            ((UserPresenter) presenter).loadMessageCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHeardImage(ShareEvent event) {
        String content = event.getContent();
        // Content carries the new avatar path and nickname the new nickname. An empty value leaves
        // the current one in place.
        if (!ObjectUtils.isEmpty(content)) {
            ImageLoader.loadBitmap(getContext(), civUserHeader, ImageUrlHelper.getImageUrl(content), R.drawable.logo);
        }
        String avatar = event.getNickname();
        if (ObjectUtils.isNotEmpty(avatar)) {
            tvUserName.setText(avatar);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRunDay(RetryEvent event) {
        ((UserPresenter) presenter).loadUserInfo();
    }

    @Override
    public void onPause() {
        ((UserPresenter) presenter).registerEventBus();
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so a destroyed view gets no more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ((UserPresenter) presenter).registerEventBus();
    }


    @Override
    public void onCacheRefreshed() {
        ((UserPresenter) presenter).loadUserInfo();
    }


    @Override
    public void handle(Map map) {
        super.handle(map);
        // Each id is mapped to one instance, created when handle runs. Repeated taps reuse that
        // instance. The header, the name and iv_person_data get three separate instances.
        cache.put(R.id.civ_user_header, UserInfo2Fragment.newInstance());
        cache.put(R.id.tv_user_name, UserInfo2Fragment.newInstance());
        cache.put(R.id.rl_body_trend, HealthyMonitorFragment.newInstance());
        cache.put(R.id.tv_exercise_data, ExerciseDataFragment.newInstance());
        cache.put(R.id.tv_my_plan, MyPlanFragment.newInstance());
        cache.put(R.id.tv_collect, MyVideoFragment.newInstance());
        cache.put(R.id.tv_target, ExerciseTargetFragment.newInstance());
        cache.put(R.id.tv_my_wallet, Wallet2Fragment.newInstance());
        cache.put(R.id.tv_setting, Setting2Fragment.newInstance());
        cache.put(R.id.iv_message, MessageFragment.newInstance());
        cache.put(R.id.tv_question, QuestionDetailFragment.newInstance());
        cache.put(R.id.iv_person_data, UserInfo2Fragment.newInstance());
        cache.put(R.id.tv_vip, VipFragment.newInstance());


    }

    @OnClick({R.id.iv_person_data, R.id.rl_body_trend, R.id.tv_exercise_data,
            R.id.tv_my_plan, R.id.tv_collect, R.id.tv_target, R.id.tv_setting, R.id.tv_vip, R.id.tv_my_wallet, R.id.tv_shop, R.id.tv_question, R.id.iv_message, R.id.civ_user_header, R.id.tv_user_name})
    public void onViewClicked(View view) {
        // Ids with no fragment in the cache fall through to the switch. Only tv_shop is handled
        // there.
        if (ObjectUtils.isNotNull(cache.get(view.getId()))) {
            startFragment((SupportFragment) cache.get(view.getId()));
        } else {
            switch (view.getId()) {
                case R.id.tv_shop: //敬请期待
                    ToastUtils.showToast(activity, "敬请期待");
                    break;
            }
        }

    }
}
