/*
 * Binds a UserInfo2Fragment to the views of its inflated layout. bind looks up each required view
 * by resource id in the given source, casts it to the type of the matching field and stores it on
 * the target. It then gives seven row containers click listeners that all forward to the single
 * target.onViewClicked(View). unbind clears the ten view fields, so bind has to run before any of
 * those fields are read.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;

public class UserInfo2Fragment$$ViewBinder<T extends UserInfo2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader'");
    target.civUserHeader = finder.<CircleImageView>castView(view, R.id.civ_user_header, "field 'civUserHeader'");
    view = finder.findRequiredView(source, R.id.et_user_nickname, "field 'tvUserNickname'");
    // The nickname view is cast to EditText, so the layout element with this id must be an
    // EditText or a subclass.
    target.tvUserNickname = finder.<EditText>castView(view, R.id.et_user_nickname, "field 'tvUserNickname'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.<TextView>castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.<TextView>castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.<TextView>castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.<TextView>castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_born, "field 'tvBorn'");
    target.tvBorn = finder.<TextView>castView(view, R.id.tv_born, "field 'tvBorn'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.<TextView>castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.et_estate, "field 'etEstate'");
    target.etEstate = finder.<EditText>castView(view, R.id.et_estate, "field 'etEstate'");
    view = finder.findRequiredView(source, R.id.et_personal_signature, "field 'etPersonalSign'");
    target.etPersonalSign = finder.<EditText>castView(view, R.id.et_personal_signature, "field 'etPersonalSign'");
    // All seven rows share one handler that tells them apart by view id. ButterKnife's debouncing
    // listener drops a second click that arrives before the first has been handled, which stops a
    // double tap from opening two pickers.
    view = finder.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured as a final parameter, so the listener keeps a reference to the
        // fragment for as long as the view holds it.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_height, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weight, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_born, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_estate, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.civUserHeader = null;
    target.tvUserNickname = null;
    target.tvPhoneNum = null;
    target.tvSex = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBorn = null;
    target.tvCity = null;
    target.etEstate = null;
    target.etPersonalSign = null;
  }
}
