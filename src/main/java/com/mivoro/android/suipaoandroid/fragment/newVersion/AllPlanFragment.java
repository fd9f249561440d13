/*
 * Lists all plans in a single-column RecyclerView and switches to an empty-state view when the
 * server returns none. initData builds the title bar, the list and its adapter around a shared
 * plans list. lazyLoad triggers loadPlans, whose data callback refills that list and toggles which
 * of the two views is visible.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.AllPlanAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AllPlanListBean;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;

/**
 * 全部计划页面
 */
public class AllPlanFragment extends BaseFragment {


    @Bind(R.id.rv_plan)
    RecyclerView rvPlan;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Shared with AllPlanAdapter and always refilled in place, never replaced, so the adapter
     * keeps seeing the current data.
     */
    private ArrayList<AllPlanListBean.DataBean> plans;
    private AllPlanAdapter planAdapter;

    /**
     * Passes an empty argument Bundle, because this screen takes no parameters.
     */
    public static AllPlanFragment newInstance() {

        Bundle args = new Bundle();
        AllPlanFragment fragment = new AllPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_plan_all;
    }

    @Override
    public void initData() {
        super.initData();
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("全部计划")
                .build();
        plans = new ArrayList<>();
        // The adapter receives plans while it is still empty. Rows appear only after loadPlans
        // fills the list.
        planAdapter = new AllPlanAdapter(activity, plans);
        rvPlan.setLayoutManager(new LinearLayoutManager(activity));
        rvPlan.setAdapter(planAdapter);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Each lazyLoad call issues a fresh request and replaces the whole list.
        loadPlans();
    }

    /**
     * 请求计划数据
     */
    private void loadPlans() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/articlePlan/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String bodyData) {
                        AllPlanListBean allPlanListBean = AllPlanListBean.objectFromData(bodyData);
                        // A null bean, null data or zero items shows rlEmpty and hides the list,
                        // and leaves the old contents of plans unchanged.
                        if (!ObjectUtils.isNotEmpty(allPlanListBean) || !ObjectUtils.isNotEmpty(allPlanListBean.getData())
                                || !(allPlanListBean.getData().size() > 0)) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            rvPlan.setVisibility(View.GONE);
                            return;
                        }
                        // Both visibilities are set again on every non-empty response, so an
                        // earlier empty state is undone.
                        rlEmpty.setVisibility(View.GONE);
                        rvPlan.setVisibility(View.VISIBLE);
                        // Clearing before addAll avoids duplicate rows when the request runs more
                        // than once.
                        plans.clear();
                        plans.addAll(allPlanListBean.getData());
                        planAdapter.notifyDataSetChanged();

                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errortMsg) {
                        showToast(errortMsg);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        showToast(msg);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build()
                .requestWithAuth();

    }

    private void showToast(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }
}
