/*
 * Looks up each of the five views that ExerciseDataFragment uses by resource id in the given
 * source, casts it, and stores it in the matching package-private field. unbind clears the same
 * five fields. bind has to run before the fragment reads any of these fields, and after unbind
 * they read as null.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.widget.NoScrollViewPager;

public class ExerciseDataFragment$$ViewBinder<T extends ExerciseDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field
    // description is used in that failure message. A layout without this id therefore breaks
    // binding instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.bt_date, "field 'btDate'");
    target.btDate = finder.castView(view, R.id.bt_date, "field 'btDate'");
    view = finder.findRequiredView(source, R.id.bt_week, "field 'btWeek'");
    target.btWeek = finder.castView(view, R.id.bt_week, "field 'btWeek'");
    view = finder.findRequiredView(source, R.id.bt_month, "field 'btMonth'");
    target.btMonth = finder.castView(view, R.id.bt_month, "field 'btMonth'");
    view = finder.findRequiredView(source, R.id.btg_tab_group, "field 'btgTabGroup'");
    target.btgTabGroup = finder.castView(view, R.id.btg_tab_group, "field 'btgTabGroup'");
    view = finder.findRequiredView(source, R.id.nsvp_viewpager, "field 'nsvpViewpager'");
    target.nsvpViewpager = finder.castView(view, R.id.nsvp_viewpager, "field 'nsvpViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field leaves the fragment holding no views after teardown.
    target.btDate = null;
    target.btWeek = null;
    target.btMonth = null;
    target.btgTabGroup = null;
    target.nsvpViewpager = null;
  }
}
