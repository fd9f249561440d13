/*
 * Shows a screen with a back button and a title, listing live playback recordings in a vertical
 * RecyclerView. initView creates the list and adapter and attaches them to the view. initData then
 * starts one authenticated request. The response callback refills playbackList in place and
 * notifies playbackAdapter, so it depends on both fields having been set up in initView first. The
 * progress dialog opened before the request is closed in the completion callback.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.PlaybackOutAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.PlaybackVideoBean;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class LivePlaybackFragment extends BaseFragment {
    @Bind(R.id.rv_playback)
    RecyclerView rvPlayback;

    /**
     * Assigned only once, in initView, and given to the adapter there; later loads change its
     * contents but never reassign the field.
     */
    private List<PlaybackVideoBean.DataBean> playbackList;
    private PlaybackOutAdapter playbackAdapter;

    /**
     * The bundle is empty, so this screen takes no arguments.
     */
    public static LivePlaybackFragment newInstance() {
        Bundle args = new Bundle();
        LivePlaybackFragment fragment = new LivePlaybackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; the fragment makes its request itself in loadPlaybackList.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_playback_live;
    }

    @Override
    public void initView() {
        super.initView();
        new TitleBarBuilder(this).showBack(true).setTitle("直播回放").build();
        playbackList = new ArrayList<>();
        playbackAdapter = new PlaybackOutAdapter(playbackList, activity);
        // The layout manager has to be set, or the RecyclerView lays out no rows.
        rvPlayback.setLayoutManager(new LinearLayoutManager(activity));
        rvPlayback.setAdapter(playbackAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        loadPlaybackList();
    }

    // Fetches the coach's live recordings and refreshes the list when any are returned
    private void loadPlaybackList() {
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRecord/coachRecordList"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String bean) {
                        Log.e("LivePlaybackFragment", "onSuccess: " + bean);
                        PlaybackVideoBean playbackVideoBean = PlaybackVideoBean.objectFromData(bean);
                        // Both the parsed bean and its data list can be null, so each is checked
                        // before use. A response with zero items leaves the rows already shown in
                        // place and skips the adapter notification. Only a non-empty result
                        // replaces them.
                        if (ObjectUtils.isNotNull(playbackVideoBean) && ObjectUtils.isNotNull(playbackVideoBean.getData()) && playbackVideoBean.getData().size() > 0) {
                            // Clearing first means a repeated load replaces the rows instead of
                            // appending. For example, loading three records twice still shows
                            // three rows, not six.
                            playbackList.clear();
                            playbackList.addAll(playbackVideoBean.getData());
                            // The notification is needed because the adapter's list was changed in
                            // place, not replaced.
                            playbackAdapter.notifyDataSetChanged();
                        }
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorMessage) {
                Log.e("getData", "onError: " + errorMessage);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String error_msg) {
                Log.e("getData", "failed: " + error_msg);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                // This is the only place the dialog opened by showProgressDialog is hidden; the
                // error and failure callbacks only log.
                LivePlaybackFragment.this.dismissProgressDialog();
            }
        }).build().getAuth();
    }
}
