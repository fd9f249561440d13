/*
 * Base fragment that shows an offline bar over its content and lets subclasses reload when the
 * network returns. It subscribes to EventBus from onViewCreated to onDestroyView. NetStatusEvent
 * toggles the bar through showNetStatusBar and hideNetStatusBar, and RefreshEvent calls the
 * onCacheRefreshed hook. The bar appears only when the root view is a FrameLayout, which becomes
 * the container it is added to and removed from.
 */
package com.mivoro.android.suipaoandroid.function.netstatusbar;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络状态栏切换，网络恢复后刷新缓存数据
 */
public abstract class NetStatusBarFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {
    private FrameLayout container;

    private LinearLayout netStatusView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Any other root type leaves container null, and then show and hide return without doing
        // anything. The LayoutTransition animates the bar's insertion and removal.
        if (getRootView() instanceof FrameLayout) {
            container = (FrameLayout) getRootView();
            final LayoutTransition transition = new LayoutTransition();
            container.setLayoutTransition(transition);
        }
        // changeNetBar is not a sticky subscriber, so the last posted NetStatusEvent is not
        // replayed on register. This direct check covers a view created while offline.
        if (!NetworkUtils.isNetworkAvailable(getContext()))
            showNetStatusBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showNetStatusBar() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()
                        || container == null) {
                    return;
                }
                // The bar is inflated once and reused. A view can have only one parent, so a
                // second show while already attached returns early, and any other parent gives the
                // bar up before addView.
                if (netStatusView == null) {
                    netStatusView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_net_status, null);
                }
                if (netStatusView.getParent() == container) {
                    return;
                }
                if (netStatusView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) netStatusView.getParent()).removeView(netStatusView);
                }
                container.addView(netStatusView);
            }
        });
    }

    public void hideNetStatusBar() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()
                        || container == null
                        || netStatusView == null) {
                    return;
                }
                container.removeView(netStatusView);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeNetBar(NetStatusEvent netStatusEvent) {
        if (netStatusEvent.getConnected()) {
            hideNetStatusBar();
        } else {
            showNetStatusBar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshenCacheData(RefreshEvent refreshEvent) {
        onCacheRefreshed();
    }

    /**
     * 重写该方法，在网络重连是刷新页面
     */
    public void onCacheRefreshed() {
    }
}
