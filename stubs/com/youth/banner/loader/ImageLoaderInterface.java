/*
 * Stand-in for Youth Banner's ImageLoaderInterface (com.youth.banner:banner 1.4.x, not served by
 * Maven Central): Banner asks it for one view per page and has it show that page's image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
