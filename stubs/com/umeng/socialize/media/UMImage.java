/*
 * Stand-in for Umeng share's UMImage (not served by Maven Central): an image to share, here a file.
 * The stand-in shares nothing, so the image is not read.
 */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    public UMImage(Context context, File file) {
    }
}
