/*
 * Duration picker that loads its options through a SelectDurationPresenter and shows them in a
 * grid. showDurations installs the adapter, and showLoading, showContent and showEmpty switch the
 * empty-state view. The recharge button goes no further until the presenter reports a selected
 * duration.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.SelectDurationView;
import com.mivoro.android.suipaoandroid.adapter.DurationListAdapter;
import com.mivoro.android.suipaoandroid.presenter.SelectDurationPresenter;
import com.mivoro.android.suipaoandroid.widget.ConflictGridView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class SelectDurationFragment extends BaseFragment implements SelectDurationView {

    @Bind(R.id.gv_duration_list)
    ConflictGridView gvDurationList;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;

    @Override
    public BasePresenter createPresenter() {
        return createSelectDurationPresenter();
    }


    /**
     * Returns the concrete presenter type, which other methods get back by casting the inherited
     * presenter field; this fragment is passed in as its view.
     */
    public SelectDurationPresenter createSelectDurationPresenter() {
        return new SelectDurationPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_select_duration;
    }


    @Override
    public void initView() {
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder(this);
        titleBarBuilder.setTitle("选择跑步时长")
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                }).build();
    }

    /**
     * Loading is handed to the presenter.
     */
    @Override
    public void loadData() {
        ((SelectDurationPresenter) presenter).loadDurations();
    }

    @Override
    public void showLoading() {
        basicEmptyView.showLoading();
    }

    @Override
    public void showContent() {
        basicEmptyView.showContent();
    }

    @Override
    public void showEmpty() {
        basicEmptyView.showEmpty();
    }

    @Override
    public void showDurations(DurationListAdapter durationListAdapter) {
        // Only installs the adapter; the empty-state view is switched separately through
        // showContent.
        gvDurationList.setAdapter(durationListAdapter);
    }

    @OnClick(R.id.btn_recharge)
    public void onViewClicked() {
        // With no duration selected, the user gets a toast and the method returns without going
        // further.
        if (ObjectUtils.isNull(((SelectDurationPresenter) presenter).getSelectedDuration())) {
            ToastUtils.showToast(getContext(), "请选择跑步时长");
            return;
        }

        getArguments().getString("SN");
    }
}
