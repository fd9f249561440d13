/*
 * Base for dialog fragments. It inflates the subclass layout and binds it with ButterKnife, then
 * swallows the back key. Once the view exists, it calls the subclass hooks in a fixed order:
 * initViews, then initListeners, then afterViews. setupDialog runs on every onStart, which comes
 * after the view is created, so dialog and window settings are applied to a dialog that already
 * holds its content.
 */
package com.mivoro.suipao_core.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * DialogFragment基类
 *
 */

public abstract class BaseDialogFragment extends DialogFragment{

    protected abstract int getLayoutId();

    /**
     * 配置Dialog参数
     */
    protected abstract void setupDialog(Dialog dialog);

    /**
     * 初始化View
     */
    protected abstract void initViews(View view);

    /**
     * 初始化视图监听器
     */
    protected abstract void initListeners(View view);

    /**
     * 根视图
     */
    private View rootView;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including after returning from the background, so setupDialog
        // should be safe to call more than once.
        setupDialog(getDialog());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to come before the window gets content. The dialog receives this view
        // only after onCreateView returns, which is why the call sits here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // 屏蔽返回键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the event, so back never dismisses the dialog. Every
                // other key returns false and is handled normally.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses can rely on the ButterKnife fields being bound here, because onCreateView has
        // already run.
        initViews(view);
        initListeners(view);
        afterViews();
    }

    @Override
    public void onDestroyView() {
        // Bindings are dropped before the view is destroyed, so the bound fields must not be used
        // after this point.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * 查找控件
     */
    protected <T extends View> T findView(int id){
        // getView() is null until onCreateView has returned, so call this only from onViewCreated
        // onward. The cast is unchecked, and a wrong T fails at the caller.
        return (T)getView().findViewById(id);
    }

    /**
     * ButterKnife绑定后执行
     */
    protected void afterViews() {

    }

    /**
     * 显示对话框
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // show() throws IllegalStateException once the host's state has been saved. The exception
        // is caught here, so in that case the dialog is simply not shown.
        try {

            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }
}
