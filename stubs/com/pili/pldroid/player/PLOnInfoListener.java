/*
 * Stand-in for Qiniu PLDroidPlayer 2.x's PLOnInfoListener (not served by Maven Central): player
 * events. The stand-in player sends buffering start/end, rendering start and, while playing, a
 * frame-rendering event each second whose extra is the play time in milliseconds.
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10004;

    void onInfo(int what, int extra);
}
