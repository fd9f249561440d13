/*
 * Shows a failure screen chosen by an integer state passed to newInstance, and offers going home
 * or scanning again. initArguments reads the state back from the "state" key, and initData
 * switches on it, so the argument must be set before initData runs. onViewClicked either returns
 * to Main2Activity or restarts scanning, staying inside StartCostActivity when that is already the
 * host.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.activity.StartCostActivity;
import com.mivoro.android.suipaoandroid.function.scanner.ScannerFragment;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

public class OpenFailedFragment extends BaseFragment {
    @Bind(R.id.iv_state)
    ImageView ivState;
    @Bind(R.id.tv_state)
    TextView tvState;
    /**
     * Set from the "state" argument and read only by the switch in initData.
     */
    private Integer failState;

    public static OpenFailedFragment newInstance(int failState) {
        Bundle args = new Bundle();
        args.putInt("state", failState);
        OpenFailedFragment fragment = new OpenFailedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_failed_open;
    }

    @Override
    public void initArguments(Bundle bundle) {
        failState = (Integer) bundle.get("state");
    }

    @Override
    public void initData() {
        // Only 234 and 324 build a title bar and set tvState; any other state leaves the bar
        // unbuilt and the layout's own text in place. In both listed cases the back button
        // finishes the whole activity instead of popping the fragment.
        switch (failState) {
            case 234:
//开机失败
                new TitleBarBuilder(this).setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                }).setTitle("开机失败").build();
                tvState.setText("开机失败");
                break;
            case 324:
//跑步机故障
                new TitleBarBuilder(this).setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                }).setTitle("设备故障").build();
                tvState.setText("跑步机故障");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_back_home, R.id.tv_rescan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_home:
                // Main2Activity is started before this activity finishes, so pressing back does
                // not return to the failure screen.
                Main2Activity.launch(activity);
                finishActivity();
                break;
            case R.id.tv_rescan:
                // When the host is already StartCostActivity, the scanner replaces this fragment
                // within it. Otherwise a new StartCostActivity is started and the current activity
                // is finished.
                if (getActivity() instanceof StartCostActivity) {
                    startFragmentWithPop(ScannerFragment.newInstance(new String[0]));
                } else {
                    startActivity(new Intent(activity, StartCostActivity.class));
                    finishActivity();
                }

                break;
        }
    }
}
