/*
 * Extends the core BaseFragment and makes every subclass supply a title string.
 */
package com.mivoro.android.suipaoandroid.function;

import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

public abstract class AbstractPresenter<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {

    public abstract String getTitle();
}
