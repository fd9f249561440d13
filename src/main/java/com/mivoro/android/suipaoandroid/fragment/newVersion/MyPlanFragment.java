/*
 * Shows the current user's plans in a list with the title "我的计划". initData builds the title bar
 * and a RecyclerView over a list that the fragment owns. lazyLoad then calls loadMyPlans, which
 * sends an authenticated request with the user's id and refills the list when data returns. The
 * error and success messages from the request are shown as toasts. The fragment also calls
 * ButterKnife bind and unbind itself, in onCreateView and onDestroyView.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.AllPlanAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AllPlanListBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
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

public class MyPlanFragment extends BaseFragment {
    @Bind(R.id.rv_my_plan)
    RecyclerView rvMyPlan;
    private AllPlanAdapter adapter;
    /**
     * Shared with the adapter and refilled in place, so adapter.notifyDataSetChanged sees the new
     * items.
     */
    private List<AllPlanListBean.DataBean> plans;

    /**
     * @return 我的计划页面
     */
    public static MyPlanFragment newInstance() {
        Bundle bundle = new Bundle();
        MyPlanFragment myPlanFragment = new MyPlanFragment();
        myPlanFragment.setArguments(bundle);
        return myPlanFragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_plan_my;
    }

    @Override
    public void initData() {
        super.initData();
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("我的计划")
                .build();
        plans = new ArrayList<>();
        adapter = new AllPlanAdapter(getContext(), plans);
        rvMyPlan.setLayoutManager(new LinearLayoutManager(activity));
        rvMyPlan.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadMyPlans();
    }

    public void loadMyPlans() {
        UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
        // With no stored user or no user id, no request is sent: the list stays as it was and no
        // message is shown.
        if (ObjectUtils.isNotEmpty(user)&&ObjectUtils.isNotEmpty(user.getId())) {
            // The user id is added as a query parameter. For id 42 the path is
            // "v1/articlePlan/myPlan?userId=42", which getAbsoluteUrl turns into the full URL.
            HttpRequest.newBuilder()
                    .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/articlePlan/myPlan?userId=" + user.getId()))
                    .cancelByTag(this)
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onData(String data) {
                            AllPlanListBean bean = AllPlanListBean.objectFromData(data);
                            // A missing or empty data list leaves the current plans unchanged
                            // instead of clearing them.
                            if (ObjectUtils.isNotEmpty(bean)&&ObjectUtils.isNotEmpty(bean.getData())&&bean.getData().size()>0) {
                                plans.clear();
                                plans.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    })
                    .setErrorCallback(new ErrorCallback() {
                        @Override
                        public void onError(String message) {
                            // Error and success messages both go to the same toast helper.
                            showToast(message);
                        }
                    })
                    .setSuccessCallback(new SuccessCallback() {
                        @Override
                        public void onSuccess(String message) {
                            showToast(message);
                        }
                    })
                    .build()
                    .requestWithAuth();
        }
    }

    /**
     * The toast uses the application instance as its context, not the fragment's activity.
     */
    private void showToast(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view that the base class created; the binder then fills rvMyPlan
        // from that view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after the base teardown and sets rvMyPlan to null through the binder.
        ButterKnife.unbind(this);
    }
}
