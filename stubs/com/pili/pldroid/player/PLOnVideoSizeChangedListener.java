/*
 * Stand-in for Qiniu PLDroidPlayer 2.x's PLOnVideoSizeChangedListener (not served by Maven
 * Central). The stand-in player decodes no frames, so it reports no size.
 */
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
