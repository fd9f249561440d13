/*
 * Connects an InsuranceFragment to its layout through ButterKnife: bind finds the name and ID-card
 * inputs, the procedure button, the hint and the submit button in the source, stores all five in
 * the fragment's fields and sends submit clicks to the no-argument onViewClicked; unbind nulls the
 * five fields.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class InsuranceFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.InsuranceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_user_cardid, "field 'etUserCardid'");
    target.etUserCardid = finder.castView(view, R.id.et_user_cardid, "field 'etUserCardid'");
    view = finder.findRequiredView(source, R.id.btn_procedure, "field 'btnProcedure'");
    target.btnProcedure = finder.castView(view, R.id.btn_procedure, "field 'btnProcedure'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // Only btnSubmit gets a listener here; btnProcedure is kept as a field and gets its click
    // handler in InsuranceFragment.initListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once these are null, fragment code that touches the views, such as refreshView, getName or
    // getIdCard, must no longer run.
    target.etUserName = null;
    target.etUserCardid = null;
    target.btnProcedure = null;
    target.tvHint = null;
    target.btnSubmit = null;
  }
}
