/*
 * Stand-in for the Baidu Map SDK's BitmapDescriptor (not served by Maven Central): an image for the
 * map, kept as a drawable resource id or as a bitmap drawn from a view.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
