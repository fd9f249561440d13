/*
 * Binds AttentionCoachFragment's list and empty-state views to the layout by id, with
 * findRequiredView failing if either is absent. unbind nulls both fields so the fragment drops the
 * views once they are unbound.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class AttentionCoachFragment$$ViewBinder<T extends AttentionCoachFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_attention_coach, "field 'rvAttentionCoach'");
    target.rvAttentionCoach = finder.castView(view, R.id.rv_attention_coach, "field 'rvAttentionCoach'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.rlEmpty = finder.castView(view, R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.rvAttentionCoach = null;
    target.rlEmpty = null;
  }
}
