/*
 * Stand-in for Qiniu PLDroidPlayer 2.x's PLOnErrorListener (not served by Maven Central). The
 * stand-in player opens nothing, so it reports no errors.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_IO_ERROR = -3;

    boolean onError(int errorCode);
}
