/*
 * Displays a list of articles fetched from the v1/article/list endpoint in a vertical
 * RecyclerView. initData creates the backing list and the SubjectAdapter and attaches them to the
 * view. lazyLoad then calls loadSubjects, which replaces the list contents when the response is
 * non-empty and notifies the adapter. A progress dialog opens when the request starts and closes
 * in the complete callback, and error and success messages are shown as toasts. The data callback
 * depends on dataList and adapter having been created in initData.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.SubjectAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.SubjectListBean;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectListFragment extends BaseFragment {


    @Bind(R.id.rv_subject)
    RecyclerView rvSubject;
    /**
     * loadSubjects refills this list in place with clear and addAll and then calls
     * notifyDataSetChanged, so the reference handed to the adapter in initData is never replaced.
     */
    private List<SubjectListBean.DataBean> dataList;
    private SubjectAdapter adapter;

    public static final SubjectListFragment newInstance() {
        Bundle arg = new Bundle();
        SubjectListFragment fragment = new SubjectListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list_subject;
    }

    @Override
    public void initData() {
        super.initData();

        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("专题列表")
                .build();

        dataList = new ArrayList<>();
        adapter = new SubjectAdapter(dataList, activity);
        rvSubject.setLayoutManager(new LinearLayoutManager(activity));
        rvSubject.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The fetch runs from lazyLoad rather than initData; each call issues a fresh request.
        loadSubjects();
    }


    private void loadSubjects() {
        showProgressDialog();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/article/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        SubjectListBean request = SubjectListBean.objectFromData(data);
                        // A null parse result, null data or an empty array leaves the current rows
                        // untouched, so an empty reply does not blank the screen; a reply with 3
                        // items after an earlier one with 5 leaves exactly 3 rows.
                        if (ObjectUtils.isNotEmpty(request)
                                && ObjectUtils.isNotEmpty(request.getData())
                                && request.getData().size() > 0) {
                            dataList.clear();
                            dataList.addAll(request.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        showMessage(msg);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        showMessage(msg);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    // The progress dialog opened at the start of loadSubjects is closed only here,
                    // not in the data or error callbacks.
                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                })
                .build()
                .get();
    }

    /**
     * Toasts through the application context rather than the fragment's activity.
     */
    private void showMessage(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }
}
