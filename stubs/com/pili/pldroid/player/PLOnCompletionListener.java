/*
 * Stand-in for Qiniu PLDroidPlayer 2.x's PLOnCompletionListener (not served by Maven Central).
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
