/*
 * Callback through which OrientationListener reports each compass heading change.
 */
package com.mivoro.android.suipaoandroid.function.base;

public interface OnHeadingChangeListener {
    void onHeadingChanged(float heading);
}
