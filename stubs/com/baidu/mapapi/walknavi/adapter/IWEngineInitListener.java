/*
 * Stand-in for the Baidu walk navigation SDK's IWEngineInitListener (not served by Maven Central).
 */
package com.baidu.mapapi.walknavi.adapter;

public interface IWEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
