/*
 * Shows a recommended list for the current user. initData sets the title bar and creates the
 * shared data list; lazyLoad then wraps that list in a RecomWuyeAdapter, attaches it and requests
 * the list from the server. A non-empty reply replaces the list contents and refreshes the
 * adapter; otherwise the list is hidden and the empty layout is shown. A progress dialog covers
 * the request, and toasts report the success or error messages.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.RecomWuyeAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.WuyeListBean;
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

public class RecomWuyeListFragment extends BaseFragment {
    /**
     * Owned by the fragment and shared with the adapter, so it is updated in place and assigned
     * only in initData.
     */
    private List<WuyeListBean.DataBean> dataList;
    private RecomWuyeAdapter adapter;
    @Bind(R.id.rl_wuye_list)
    RecyclerView rlWuyeList;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static RecomWuyeListFragment newInstance() {
        Bundle bundle = new Bundle();
        RecomWuyeListFragment fragment = new RecomWuyeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list_wuye_recom;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

        new TitleBarBuilder(this).showBack(true).setTitle("推荐列表").build();
        dataList = new ArrayList<>();

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The adapter gets the list created in initData; because onData fills that same list, the
        // adapter sees the new rows after notifyDataSetChanged.
        adapter = new RecomWuyeAdapter(dataList, activity);
        if (rlWuyeList != null) {
            rlWuyeList.setAdapter(null);
            rlWuyeList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rlWuyeList.setAdapter(adapter);
        }



        // The request runs even when the list view is null; its reply then only touches dataList
        // and the adapter.
        loadWuyeList();
    }

    private void loadWuyeList() {
        showProgressDialog();
        // This needs a logged-in user, because getUserInfo() is dereferenced without a check.
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getRecommendUrl(UserManager.getInstance().getUserInfo().getId())).cancelByTag(this).setDataCallback(new DataCallback() {
            @Override
            public void onData(String data) {

                final WuyeListBean bean = WuyeListBean.objectFromData(data);
                // Rows are replaced only when the data is non-empty. A null bean, null data or an
                // empty list shows the empty layout instead and leaves any earlier rows in
                // dataList.
                if (ObjectUtils.isNotNull(bean)) {
                    if (ObjectUtils.isNotNull(bean.getData()) && bean.getData().size() != 0) {
                        dataList.clear();
                        dataList.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    } else if (rlWuyeList != null && rlEmpty != null) {
                        rlWuyeList.setVisibility(View.GONE);
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                } else if (rlWuyeList != null && rlEmpty != null) {
                    rlWuyeList.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                }
                // The dialog is dismissed on every path through onData, as it is in the success
                // and error callbacks.
                dismissProgressDialog();
            }
        }).setSuccessCallback(new SuccessCallback() {


            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                showToast(s);
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        }).build().getAuth();

    }

    /**
     * Toasts go through the application context, so they do not need the fragment to be attached.
     */
    private void showToast(String s) {
        ToastUtils.showToast(MyApplication.getInstance(), s);

    }
}
