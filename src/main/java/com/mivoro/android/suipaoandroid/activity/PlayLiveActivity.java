/*
 * Hosts PlayLiveFragment for the LiveRoomBean.DataBean passed as the serializable extra
 * "liveRoom". The window resizes for the keyboard, and every touch is broadcast as a TouchEvent.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.view.MotionEvent;
import android.view.WindowManager;

import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.event.TouchEvent;
import com.mivoro.android.suipaoandroid.fragment.PlayLiveFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class PlayLiveActivity extends BaseFragmenActivity{
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public BaseFragment createRootFragment() {
        // A missing "liveRoom" extra hands null to the fragment. The cast expects a DataBean.
        LiveRoomBean.DataBean bean = (LiveRoomBean.DataBean) getIntent().getSerializableExtra("liveRoom");
        return PlayLiveFragment.newInstance(bean);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Every touch is posted as a TouchEvent once, before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Posting comes before dispatch, so listeners see every down, move and up event, even
        // those a child view later consumes.
        new TouchEvent(event).post();
        return super.dispatchTouchEvent(event);
    }
}
