/*
 * Shows one category's class playback records as a two-column grid and opens a video page when a
 * record is tapped. newInstance puts the title and category id into the arguments, and
 * initArguments reads them back. initData builds the empty list, adapter and grid, lazyLoad
 * requests the records for the stored category id, and loadData attaches the click listener. The
 * list and adapter created in initData are shared with the request callback and with loadData. So
 * initData must run before loadData and before a response arrives.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.PlaybackListAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.PlaybackListBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.android.suipaoandroid.function.AbstractPresenter;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Is The Module Of 更多课堂回放列表
 */
public class AllPlaybackListFragment extends AbstractPresenter{
	@Bind(R.id.rv_playback_list)
	RecyclerView rvPlaybackList;

	private String categoryId;
	private String title;
	/**
	 * Created empty in initData and refilled in place by loadPlaybacks, which then notifies the
	 * adapter.
	 */
	private List<PlaybackListBean.DataBean.LiveRecordsBean> recordList;
	private PlaybackListAdapter adapter;

	public AllPlaybackListFragment() {
	}

	/**
	 * The keys "title" and "id" must match the ones initArguments reads.
	 */
	public static AllPlaybackListFragment newInstance(String title,String categoryId){
		Bundle args = new Bundle();
		args.putString("title",title);
		args.putString("id",categoryId);
		AllPlaybackListFragment fragment = new AllPlaybackListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public BasePresenter createPresenter() {
		// No presenter; loadPlaybacks makes its own request instead.
		return null;
	}

	@Override
	public Object getLayout() {
		return R.layout.fragment_list_playback_all;
	}

	@Override
	public void initArguments(Bundle args) {
		super.initArguments(args);
		title = args.getString("title");
		categoryId = args.getString("id");
	}

	@Override
	public void initData() {
		super.initData();
		recordList = new ArrayList<>();
		adapter = new PlaybackListAdapter(recordList, activity);
		// Two spans, so records fill rows of two.
		rvPlaybackList.setLayoutManager(new GridLayoutManager(activity,2));
		rvPlaybackList.setAdapter(adapter);
	}

	@Override
	public void lazyLoad() {
		super.lazyLoad();
		// Uses the category id read from the arguments; if no "id" was passed, Bundle.getString
		// gives null here.
		loadPlaybacks(categoryId);
	}

	@Override
	public void loadData() {
		super.loadData();
		adapter.setListener(new PlaybackListAdapter.OnPlaybackClickListener() {
			@Override
			public void onPlaybackClick(PlaybackListBean.DataBean.LiveRecordsBean bean) {
				// Passes the tapped record's id, replay URL, coach id, room name, picture and VIP
				// flag to the video page, tagged "playback".
				startFragment(VideoIJKFragment.newInstance("playback",bean.getId(),bean.getReplayUrl(),bean.getCoachId(),bean.getRoomName(),bean.getPicture(),bean.getNeedVip()));
			}
		});
	}

	@Override
	public String getTitle() {
		// The title from newInstance is the tab title.
		return title;
	}

	//加载更多回看列表
	private void loadPlaybacks(String id){
		// Builds a request for this category's URL, tagged with this fragment via cancelByTag,
		// with separate callbacks for data, errors and success messages.
		HttpRequest.newBuilder().url(UrlBuilder.getInstance().getLiveTypeUrl(id))
				.cancelByTag(this)
				.setDataCallback(new DataCallback() {
					@Override
					public void onData(String data) {
						PlaybackListBean bean = PlaybackListBean.objectFromData(data);
						// Records are read only when ObjectUtils reports both the parsed bean and
						// its data block as not empty; otherwise the response changes nothing.
						if (ObjectUtils.isNotEmpty(bean)&&ObjectUtils.isNotEmpty(bean.getData())) {
							// A response with zero records leaves the grid as it was rather than
							// clearing it.
							if (ObjectUtils.isNotEmpty(bean.getData().getLiveRecords())&&bean.getData().getLiveRecords().size() > 0) {
								// Clear then addAll swaps old records for new ones in the same
								// list object, and notifyDataSetChanged redraws the grid.
								recordList.clear();
								recordList.addAll(bean.getData().getLiveRecords());
								adapter.notifyDataSetChanged();
							}
						}
					}
				})
				.setErrorCallback(new ErrorCallback() {
					@Override
					public void onError(String msg) {
						// Error text from the request is shown as a toast; the grid keeps its
						// current contents.
						showToast(msg);
					}
				})
				.setSuccessCallback(new SuccessCallback() {
					@Override
					public void onSuccess(String message) {
						// Shows the request's success message as a toast.
						showToast(message);
					}
				})
				.build().requestWithAuth();
	}

	private void showToast(String msg) {
		// Uses the application context, so the toast does not depend on this fragment's activity.
		ToastUtils.showToast(MyApplication.getInstance(), msg);
	}
}
