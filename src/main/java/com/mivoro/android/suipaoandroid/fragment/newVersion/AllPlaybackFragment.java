/*
 * Shows all playbacks grouped into tabs, one per live type from the server, plus a leading 全部 tab.
 * initData sets the title bar and connects an empty TitledPagerAdapter to the ViewPager and
 * TabLayout. lazyLoad calls loadTypes. The response fills the shared typeFragments and typeNames
 * lists with one AllPlaybackListFragment per type, then refreshes the adapter.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.TitledPagerAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.PlaybackTypeBean;
import com.mivoro.android.suipaoandroid.function.AbstractPresenter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部回放界面
 */
public class AllPlaybackFragment extends BaseFragment {

    @Bind(R.id.tb_playback)
    TabLayout tbPlayback;
    @Bind(R.id.vp_playback)
    ViewPager vpPlayback;

    /**
     * Index-aligned with typeNames: entry 0 is 全部, and entry i+1 is the server type at index i.
     */
    private List<AbstractPresenter> typeFragments;
    private List<String> typeNames;
    private TitledPagerAdapter pagerAdapter;

    public static AllPlaybackFragment newInstance() {

        Bundle args = new Bundle();
        AllPlaybackFragment fragment = new AllPlaybackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_playback_all;
    }

    @Override
    public void initData() {
        super.initData();
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("全部回放")
                .build();
        typeFragments = new ArrayList<>();
        typeNames = new ArrayList<>();
        // The adapter holds these two lists. loadTypes clears and refills the same objects, then
        // calls notifyDataSetChanged.
        pagerAdapter = new TitledPagerAdapter(getChildFragmentManager(),
                typeFragments, typeNames);
        vpPlayback.setAdapter(pagerAdapter);
        tbPlayback.setupWithViewPager(vpPlayback);
        // Keeps up to two pages on each side of the visible one alive.
        vpPlayback.setOffscreenPageLimit(2);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // A new request is made every time lazyLoad runs, and a successful response rebuilds every
        // tab.
        loadTypes();

    }

    /**
     * 加载全部类型
     */
    private void loadTypes() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveType/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String bodyData) {
                        PlaybackTypeBean playbackTypeBean = PlaybackTypeBean.objectFromData(bodyData);
                        // A null bean, null data or an empty list returns before the lists are
                        // cleared, so existing tabs remain.
                        if (!ObjectUtils.isNotEmpty(playbackTypeBean) || !ObjectUtils.isNotEmpty(playbackTypeBean.getData())
                                || !(playbackTypeBean.getData().size() > 0)) {
                            return;
                        }
                        typeFragments.clear();
                        typeNames.clear();
                        // The 全部 page passes an empty id, unlike the per-type pages, which pass
                        // each type's id.
                        typeFragments.add(AllPlaybackListFragment.newInstance("全部", ""));
                        typeNames.add("全部");
                        for (int i = 0; i < playbackTypeBean.getData().size(); i++) {
                            // The fragment and its tab name are added in the same iteration. For
                            // example, types [X, Y] give pages [全部, X, Y] and the matching titles.
                            typeFragments.add(AllPlaybackListFragment.newInstance(playbackTypeBean.getData().get(i).getTypeName(),
                                    playbackTypeBean.getData().get(i).getId()));
                            typeNames.add(playbackTypeBean.getData().get(i).getTypeName());

                        }
                        // Refreshes the pager only after both lists are fully rebuilt.
                        pagerAdapter.notifyDataSetChanged();

                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errortMsg) {
                        // Error and success messages are both shown as toasts through the
                        // application context.
                        showToast(errortMsg);

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        showToast(msg);

                    }
                })
                .build()
                .requestWithAuth();
    }

    private void showToast(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }
}
