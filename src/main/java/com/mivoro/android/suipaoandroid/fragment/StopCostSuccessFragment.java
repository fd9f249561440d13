/*
 * Shows a screen titled "关机成功" that has no back button in the title bar. A progress dialog covers
 * it for about two seconds. The user then has three exits: btn_share opens ShareSportFragment, and
 * btn_home or the back key launches Main2Activity. Each exit posts a SportStoppedEvent before it
 * navigates, so subscribers hear about it whichever way the user leaves.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.Main2Activity;
import com.mivoro.android.suipaoandroid.event.SportStoppedEvent;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class StopCostSuccessFragment extends BaseFragment {

    public static StopCostSuccessFragment newInstance() {
        Bundle args = new Bundle();
        StopCostSuccessFragment fragment = new StopCostSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_stop_cost_success;
    }

    @Override
    public void initView() {
        TitleBarBuilder builder = new TitleBarBuilder(this);
        builder.setTitle("关机成功")
                .showBack(false)
                .build();

        // The dialog is shown first on the UI thread. The worker thread below only waits, and
        // onPostExecute, which runs back on the UI thread, dismisses the dialog.
        showProgressDialog();
        // 等待2秒后关闭加载框
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupted sleep is logged and the task still returns. In that case the
                    // dialog closes early instead of after the full 2000 ms.
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                dismissProgressDialog();
            }
        }.execute();
    }

    @OnClick({R.id.btn_share, R.id.btn_home})
    public void onViewClicked(View view) {
        // The event is posted before the switch, so both buttons notify subscribers. It is also
        // posted for any id that matches no case.
        EventBus.getDefault().post(new SportStoppedEvent());
        switch (view.getId()) {
            case R.id.btn_share:
                activity.start(ShareSportFragment.newInstance());
                break;
            case R.id.btn_home:
                Main2Activity.launch(activity);
                break;
        }
    }

    /**
     * Back goes to Main2Activity rather than popping back to the session screen that was just
     * stopped.
     */
    @Override
    public boolean onBackPressedSupport() {
        EventBus.getDefault().post(new SportStoppedEvent());
        Main2Activity.launch(activity);
        // Returning true consumes the back press, so the user goes to Main2Activity instead of
        // popping back.
        return true;
    }
}
