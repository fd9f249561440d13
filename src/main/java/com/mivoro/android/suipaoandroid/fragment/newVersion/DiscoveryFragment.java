/*
 * Hosts the Discovery screen as four swipeable pages under a tab strip, and switches pages when an
 * IndexEvent arrives on the EventBus. initData registers for events and onDestroy unregisters.
 * lazyLoad builds the page list, hands it to a TitledPagerAdapter on the child fragment manager,
 * and links the tabs to the pager.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.TitledPagerAdapter;
import com.mivoro.android.suipaoandroid.event.IndexEvent;
import com.mivoro.android.suipaoandroid.function.AbstractPresenter;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Is The Module Of 发现页面
 */
public class DiscoveryFragment extends BaseFragment {
	@Bind(R.id.tl_discover_title)
	TabLayout tlDiscoverTitle;
	@Bind(R.id.vp_discover)
	ViewPager vpDiscover;

	private List<AbstractPresenter> pages;
	private TitledPagerAdapter pagerAdapter;

	public static DiscoveryFragment newInstance() {
		Bundle args = new Bundle();
		DiscoveryFragment fragment = new DiscoveryFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public Object getLayout() {
		return R.layout.fragment_discovery;
	}

	@Override
	public void initData() {
		super.initData();
		// The isRegistered check stops a repeated initData from registering twice, which EventBus
		// rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
	}

	@Override
	public void lazyLoad() {
		super.lazyLoad();
		pages = new ArrayList<>();
		addPages(pages);
		// Uses the child fragment manager because the pages are nested inside this fragment.
		pagerAdapter = new TitledPagerAdapter(getChildFragmentManager(), pages);
		vpDiscover.setAdapter(pagerAdapter);
		tlDiscoverTitle.setupWithViewPager(vpDiscover);
		// Keeps up to two pages on each side of the current one alive. For example, from page 0,
		// pages 1 and 2 are retained and page 3 is released.
		vpDiscover.setOffscreenPageLimit(2);
	}

	private void addPages(List<AbstractPresenter> pages) {
		// The order here sets the tab order and the index an IndexEvent selects: 0
		// DiscoveryLiveFragment, 1 DiscoveryPlanFragment, 2 DiscoverySpecialFragment, 3
		// DiscoveryDrygoodsFragment.
		pages.add(DiscoveryLiveFragment.newInstance());
		pages.add(DiscoveryPlanFragment.newInstance());
		pages.add(DiscoverySpecialFragment.newInstance());
		pages.add(DiscoveryDrygoodsFragment.newInstance());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setCurrentPages(IndexEvent event) {
		int index = event.getIndex();
		// ThreadMode.MAIN delivers this event on the main thread, where the ViewPager may be
		// changed.
		vpDiscover.setCurrentItem(index);
	}
}
