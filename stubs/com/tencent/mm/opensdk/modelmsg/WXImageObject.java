/*
 * Stand-in for the WeChat Open SDK's WXImageObject (not served by Maven Central here): an image to
 * share. The stand-in shares nothing, so the image is not kept.
 */
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public WXImageObject(Bitmap bitmap) {
    }
}
