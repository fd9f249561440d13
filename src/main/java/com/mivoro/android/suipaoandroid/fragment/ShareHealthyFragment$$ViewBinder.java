/*
 * Wires the share screen's layout into a ShareHealthyFragment. bind looks up the image view and
 * stores it in the fragment's ivWebImg field. It then attaches a debounced click listener to each
 * of the three buttons (WeChat, WeChat Moments, save), and every listener hands the clicked view
 * to onViewClicked, which tells them apart by id. unbind clears only the image field.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class ShareHealthyFragment$$ViewBinder<T extends ShareHealthyFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // R.id.iv_web_img
        view = finder.findRequiredView(source, R.id.iv_web_img, "field 'ivWebImg'");
        target.ivWebImg = finder.castView(view, R.id.iv_web_img, "field 'ivWebImg'");
        // A required lookup fails with this description if the layout lacks the id; all three
        // buttons share one handler and pass the view along so its id can be switched on.
        view = finder.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_wechat_fri, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivWebImg = null;
    }
}
