/*
 * Shows all special topics in a vertical list under a title bar with a back button. When the
 * server returns none, the list is swapped for an empty-state layout. initData sets up the title
 * bar, the list and its adapter. lazyLoad then calls loadSpecials, whose data callback either
 * refills the shared list or shows the empty view. initData must have run before a response
 * arrives, since the callback uses the list, the adapter and the bound views.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.AllSpecialAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AllSpecialListBean;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AllSpecialFragment extends BaseFragment{
	@Bind(R.id.rv_special)
	RecyclerView rvSpecial;
	@Bind(R.id.rl_empty)
	RelativeLayout rlEmpty;
	private AllSpecialAdapter adapter;
	private List<AllSpecialListBean.DataBean> specials;

	public AllSpecialFragment() {
	}

	public static AllSpecialFragment newInstance(){
		// The Bundle stays empty; this page takes no parameters.
		Bundle args = new Bundle();
		AllSpecialFragment fragment = new AllSpecialFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public BasePresenter createPresenter() {
		// No presenter; loadSpecials makes the request itself.
		return null;
	}

	@Override
	public Object getLayout() {
		return R.layout.fragment_special_all;
	}

	@Override
	public void initData() {
		super.initData();
		new TitleBarBuilder(this)
				.showBack(true)
				.setTitle("全部专题")
				.build();
		// Created once here and refilled in place by loadSpecials.
		specials = new ArrayList<>();
		adapter = new AllSpecialAdapter(activity, specials);
		rvSpecial.setLayoutManager(new LinearLayoutManager(activity));
		rvSpecial.setAdapter(adapter);
	}

	@Override
	public void lazyLoad() {
		super.lazyLoad();
		loadSpecials();
	}


	public void loadSpecials() {
		// Requests the fixed path v1/articleSpecial/list, resolved by UrlBuilder and tagged with
		// this fragment.
		HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("v1/articleSpecial/list"))
				.cancelByTag(this)
				.setDataCallback(new DataCallback() {
					@Override
					public void onData(String data) {
						Log.e("AllSpecialFragment", "onSuccess: 000000000000" + data);
						AllSpecialListBean bean = AllSpecialListBean.objectFromData(data);
						// Three checks come before filling: the parsed bean, a non-empty data
						// list, and at least one entry. For example, a data list of size 0 goes to
						// the else branch.
						if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())&&bean.getData().size() > 0) {
							specials.clear();
							specials.addAll(bean.getData());
							adapter.notifyDataSetChanged();
						} else {
							// Empty or unparsed data hides the list and shows the empty-state
							// layout instead.
							rlEmpty.setVisibility(View.VISIBLE);
							rvSpecial.setVisibility(View.GONE);
						}
					}
				})
				.setErrorCallback(new ErrorCallback() {
					@Override
					public void onError(String msg) {
						// Errors are only toasted; the list and empty view keep their current
						// state.
						showToast(msg);
					}
				})
				.setSuccessCallback(new SuccessCallback() {
					@Override
					public void onSuccess(String message) {
						showToast(message);
					}
				})
				.build().requestWithAuth();
	}

	private void showToast(String msg) {
		// Uses the application context, so the toast does not need this fragment's activity.
		ToastUtils.showToast(MyApplication.getInstance(), msg);
	}
}
