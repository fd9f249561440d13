/*
 * Adds the SpinnerAdapter type to ListAdapter without any new members. The constructor only
 * forwards the Context.
 */
package com.mivoro.suipao_core.base;

import android.content.Context;
import android.widget.SpinnerAdapter;

/**
 * 通用Spinner适配器
 * ListAdapter + SpinnerAdapter
 *
 */

public abstract class SpinnerListAdapter<E> extends ListAdapter<E> implements SpinnerAdapter {

    public SpinnerListAdapter(Context context) {
        super(context);
    }
}
