package com.mivoro.suipao_core.base;

import android.content.Context;

/**
 * A view of a presenter that hands out its context (a fragment's own getContext()).
 */
public interface BaseView {

    Context getContext();
}
