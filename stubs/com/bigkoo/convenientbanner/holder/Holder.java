/*
 * Stand-in for ConvenientBanner's Holder (com.bigkoo:convenientbanner 2.0.x, not served by Maven
 * Central): makes the view of one page and fills it with that page's data item.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
