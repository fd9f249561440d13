package com.mivoro.suipao_core.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.bumptech.glide.l;
import com.bumptech.glide.p;
import com.bumptech.glide.load.a.c;
import com.bumptech.glide.load.b.c_2;
import com.bumptech.glide.load.c.b.f;
import com.bumptech.glide.load.g;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * @describe:图片加载类
 */
@SuppressWarnings("All")
public class ImageLoader {
    /**
     * loader factory whose data fetcher always throws an IOException
     */
    private static final f<String> NO_OP_LOADER_FACTORY = new f<String>() {
        // Every fetch fails with IOException; b() hands back the model unchanged.
        @Override
        public c<InputStream> a(final String model, int width, int height) {
            return new c<InputStream>() {

                @Override
                public InputStream a(p priority) throws Exception {
                    return fetchStream(priority);
                }

                public InputStream fetchStream(p priority) throws Exception {
                    throw new IOException();
                }

                @Override
                public void a() {
                    // noop
                }

                @Override
                public String b() {
                    return model;
                }

                @Override
                public void c() {
                    // noop
                }
            };
        }
    };

    public static void loadResource(Context context, ImageView target, int resId) {

        // Null context or target returns without loading; loadRoundedImage and loadBitmap have no
        // such check.
        if (null == context || null == target) {
            return;
        }

        l.c(context)
                .a(resId)
                       .a(0.1f)
         .a(target);
    }


    public static void loadRoundedImage(Context cx, ImageView target, String url, int radius, int placeHolderResId) {
        // Each call builds a new RoundedCornersTransform, which rewrites the radius shared by all
        // instances.
        l.c(cx)
                .a(url)
                .a(c_2.ALL)
                .a(new g[]{new RoundedCornersTransform(cx, radius)})
                .d(placeHolderResId).a(target);
    }

    public static void loadImage(Context context, ImageView target, String url, int placeHolderResId) {
        ImageLoader.loadImageWithBmpSupport(context, target, url, placeHolderResId, false);
    }

    public static void loadBitmap(Context context, ImageView target, String url, int placeHolderResId) {
        l.c(context)
                .a(url)
                .g()
                .d(placeHolderResId).a(target);
    }

    public static void loadFile(Context context, ImageView target, String path) {

        if (null == context || null == target) {
            return;
        }

        // A null path throws here even though context and target were checked.
        File file = new File(path);

        Uri uri = Uri.fromFile(file);

        l.c(context)
                .a(uri)
         .a(target);
    }

    public static void loadImageWithBmpSupport(Context cx, ImageView target, String url, int placeHolderResId, boolean isForceNoCache) {

        if (cx == null || target == null) {
            return;
        }

        // Throws if url is null. The extension match is exact and case-sensitive: "a.BMP" or
        // "a.bmp?x=1" is not treated as bmp. Length is 0 only for text made of dots, such as
        // "...", since trailing empty parts are dropped.
        String[] urlArr = url.split("\\.");

        if(urlArr.length == 0){
            return;
        }

        // This path goes through NO_OP_LOADER_FACTORY, so no stream is ever read for the url.
        if (isForceNoCache) {
            g_2<String> bmpLoader = l.c(cx).a(NO_OP_LOADER_FACTORY).a(url);

            // bmp 类型的图片单独处理
            if ("bmp".equals(urlArr[urlArr.length - 1])) {
                bmpLoader.j();
            }

            bmpLoader.d(placeHolderResId)
                               .a(0.1f)
                             .a(target);
            return;
        }

        g_2<String> bmpLoader = l.c(cx)
          .a(url);

        if ("bmp".equals(urlArr[urlArr.length - 1])) {
            // bmp 类型的图片单独处理
            bmpLoader.j();
        }

        bmpLoader.d(placeHolderResId)
                           .a(0.1f)
                         .a(target);
    }
}
