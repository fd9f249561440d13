/*
 * Fragment that shows the "专题" list, with a banner of cover images above a RecyclerView. It
 * creates a SpecialPresenter and gives it this fragment, so the presenter can drive it through the
 * SpecialListView callbacks. setAdapter installs the list adapter, showSpecials fills and starts
 * the banner, setEmptyVisible switches between the data and empty layouts, and showMessage shows a
 * toast. Loading starts in lazyLoad. A banner tap or a tap on tv_to_all opens another fragment.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.AllSpecialAdapter;
import com.mivoro.android.suipaoandroid.baen.AllSpecialListBean;
import com.mivoro.android.suipaoandroid.function.AbstractPresenter;
import com.mivoro.android.suipaoandroid.function.BannerImageLoader;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.presenter.SpecialPresenter;
import com.mivoro.android.suipaoandroid.view.SpecialListView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 发现页 -- 专题
 */
public class DiscoverySpecialFragment extends AbstractPresenter implements SpecialListView{

    @Bind(R.id.b_banner)
    Banner bBanner;
    @Bind(R.id.rv_special)
    RecyclerView rvSpecial;
    @Bind(R.id.tv_to_all)
    TextView tvToAll;
    @Bind(R.id.rl_data)
    RelativeLayout rlData;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Rebuilt on every showSpecials call, with exactly one entry per special, so banner index i
     * always matches specials index i.
     */
    private ArrayList<String> coverUrls;

    @Override
    public BasePresenter createPresenter() {
        // Returns a SpecialPresenter, which lazyLoad relies on when it casts the presenter field.
        return createSpecialPresenter();
    }

    /**
     * @return 专题页面
     */
    public static DiscoverySpecialFragment newInstance(){
        Bundle args = new Bundle();
        DiscoverySpecialFragment fragment = new DiscoverySpecialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SpecialPresenter createSpecialPresenter() {
        return new SpecialPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_special_discovery;
    }

    @Override
    public String getTitle(){
        return "专题";
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void lazyLoad() {
        // The base lazy load runs first, then the presenter is asked for specials with the
        // argument "3" exactly as written.
        super.lazyLoad();
        ((SpecialPresenter) presenter).loadSpecials("3");
    }

    /**
     * 显示提示信息
     * @param message 提示信息
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(MyApplication.getInstance(),message);
    }

    /**
     * 设置适配器
     * @param adapter 适配器
     */
    @Override
    public void setAdapter(AllSpecialAdapter adapter) {
        // A fresh LinearLayoutManager is set together with each adapter, giving a vertical list.
        rvSpecial.setLayoutManager(new LinearLayoutManager(activity));
        rvSpecial.setAdapter(adapter);
    }

    /**
     * 显示Banner
     * 给Banner设置数据
     * @param specials 专题的集合
     */
    @Override
    public void showSpecials(final List<AllSpecialListBean.DataBean> specials) {
        // A new list replaces the old one, so banner images from an earlier call never mix with
        // the current ones.
        coverUrls = new ArrayList<>();
        for (int i = 0;i < specials.size();i++){
            if(ObjectUtils.isNotEmpty(specials.get(i).getSpecialCover())){
                coverUrls.add(ImageUrlHelper.getImageUrl(specials.get(i).getSpecialCover()));
            }else {
                // A special with an empty cover still gets an entry (a fixed placeholder string),
                // so the positions of the later items do not shift.
                coverUrls.add("000");
            }

        }
        // Sets a depth-page animation and autoplay with a 3000 ms delay, then starts the banner
        // with the URL list built above.
        bBanner.setImageLoader(new BannerImageLoader());
        bBanner.setImages(coverUrls);
        bBanner.setBannerAnimation(Transformer.DepthPage);
        bBanner.isAutoPlay(true);
        bBanner.setDelayTime(3000);
        bBanner.start();
        // The click index i is used directly on specials; this works because coverUrls has one
        // entry per special in the same order. For example, a tap on the third image opens
        // PlanDetailFragment with "special" and the id from specials.get(2).
        bBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                startFragment(PlanDetailFragment
                        .newInstance("special",
                                specials.get(i).getId()));
            }
        });
    }

    /**
     * 设置刷新
     * @param showRlEmpty 是否显示背景图
     */
    @Override
    public void setEmptyVisible(boolean showRlEmpty) {
        // Views change only while the resumed flag is set, so a call made when the fragment is not
        // resumed is dropped. With true, rlData is hidden (GONE) and rlEmpty is shown; with false
        // it is the other way round.
        if (resumed) {
            rlData.setVisibility(showRlEmpty ? View.GONE : View.VISIBLE);
            rlEmpty.setVisibility(showRlEmpty ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.tv_to_all)
    public void onViewClicked() {
        // Reached through the binder's debounced listener on tv_to_all.
        startFragment(AllSpecialFragment.newInstance());
    }
}
