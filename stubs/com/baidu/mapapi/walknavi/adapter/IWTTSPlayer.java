/*
 * Stand-in for the Baidu walk navigation SDK's IWTTSPlayer (not served by Maven Central): the app's
 * speech output for navigation prompts.
 */
package com.baidu.mapapi.walknavi.adapter;

public interface IWTTSPlayer {
    int playTTSText(String text, boolean preempt);
}
