/*
 * Fills rvMessage and rlEmpty in a MessageDetailFragment from required ids in the source, and sets
 * both back to null when unbinding.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class MessageDetailFragment$$ViewBinder<T extends MessageDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rvMessage = finder.castView(finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'"), R.id.rv_message, "field 'rvMessage'");
    target.rlEmpty = finder.castView(finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'"), R.id.rl_empty, "field 'rlEmpty'");
  }

  @Override public void unbind(T target) {
    target.rvMessage = null;
    target.rlEmpty = null;
  }
}
