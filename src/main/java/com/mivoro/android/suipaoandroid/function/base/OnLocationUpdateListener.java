/*
 * Callback fired by MapLocationListener after each location fix is applied.
 */
package com.mivoro.android.suipaoandroid.function.base;

public interface OnLocationUpdateListener {
    void onLocationUpdated();
}
