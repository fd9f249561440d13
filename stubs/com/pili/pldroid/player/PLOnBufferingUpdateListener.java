/*
 * Stand-in for Qiniu PLDroidPlayer 2.x's PLOnBufferingUpdateListener (not served by Maven Central).
 */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
