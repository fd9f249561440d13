/*
 * initView registers the fragment on the default EventBus and attaches BasicCourseOutAdapter to an
 * empty courses list. lazyLoad then runs the first loadCourses, and every StartEvent runs it again
 * if the network is up. Each successful load replaces the contents of the same list and notifies
 * the adapter, and onDestroyView removes the bus registration.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.BasicCourseOutAdapter;
import com.mivoro.android.suipaoandroid.baen.BasicCourseBean;
import com.mivoro.android.suipaoandroid.event.StartEvent;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the basic courses grouped by category and reloads them whenever a StartEvent is
 * posted.
 */
public class BasicCourseFragment extends BaseLazyFragment{
    @Bind(R.id.rv_playback)
    RecyclerView rvBasicCourse;

    /**
     * Created in initView; loadCourses needs it, so initView must run before any load.
     */
    private BasicCourseOutAdapter adapter;
    /**
     * The single list shared with the adapter. It is only mutated and never reassigned, because
     * replacing it would leave the adapter reading the old list.
     */
    private List<BasicCourseBean.DataBean> courses;

    public static BasicCourseFragment newInstance() {
        // The Bundle is empty because this screen takes no arguments.
        Bundle args = new Bundle();
        BasicCourseFragment fragment = new BasicCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_playback_live;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this fragment makes its requests directly.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // EventBus throws if the same subscriber is registered twice, so registration happens only
        // when it has not already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The title is a fixed string because this screen has no arguments to take one from.
        new TitleBarBuilder(this).showBack(true).setTitle("基础课程").build();

        courses = new ArrayList<>();
        // activity is used as the context, and BasicCourseOutAdapter later casts it to
        // BaseFragmenActivity when a row opens a screen.
        adapter = new BasicCourseOutAdapter(courses, activity);
        rvBasicCourse.setLayoutManager(new LinearLayoutManager(activity));
        rvBasicCourse.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first fetch happens here, after initView has created courses and adapter.
        loadCourses();
    }


    /**
     * 刷新课程响应函数
     * @param util
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCourse(StartEvent util){
        // With no network, a toast is shown and no request or progress dialog is started.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            showToast("网络连接异常！");
        }else {
            loadCourses();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView means refreshCourse can no longer run once the
        // view is torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * 吐丝提示
     * @param str
     */
    private void showToast(String str){
        // The toast uses the application instance rather than the fragment's activity.
        ToastUtils.showToast(MyApplication.getInstance(),str);
    }

    private void loadCourses(){
        // Opens the dialog that onComplete closes.
        showProgressDialog();
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/basicsVideo/videoList"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String result) {
                        // If the parsed bean or its data is null or empty, the list and the rows
                        // on screen stay as they were.
                        BasicCourseBean basicBean = BasicCourseBean.objectFromData(result);
                        if (ObjectUtils.isNotEmpty(basicBean)) {
                            if (ObjectUtils.isNotEmpty(basicBean.getData())&&basicBean.getData().size()>0) {
                                // Clearing and then adding in place keeps the adapter's list
                                // reference. For example, 3 old categories followed by 5 new ones
                                // leaves 5 rows.
                                courses.clear();
                                courses.addAll(basicBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String result) {
                        // On error the failure is only logged under the tag getData, and the
                        // current rows stay.
                        Log.e("getData", "onError: " + result);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // This callback only logs the result text under the tag getData.
                        Log.e("getData", "failed: " + result);
                    }
                }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                // Runs after the request ends and balances the showProgressDialog call above.
                dismissProgressDialog();
            }
        })
                .build()
                .getAuth();
    }
}
