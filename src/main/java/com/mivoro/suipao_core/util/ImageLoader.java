/*
 * Wraps Glide to load images into ImageViews from a resource id, a url or a local file path. The
 * loads use placeholders, a low-resolution thumbnail pass, rounded corners, or separate handling
 * for urls ending in bmp. loadImage forwards to loadImageWithBmpSupport with the flag off; with
 * the flag on, the request goes through a stream loader that never yields data. Four of the six
 * methods return silently when context or target is null.
 */
package com.mivoro.suipao_core.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.load.Transformation;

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
    private static final StreamModelLoader<String> NO_OP_LOADER_FACTORY = new StreamModelLoader<String>() {
        // Every fetch fails with IOException; getId() hands back the model unchanged.
        @Override
        public DataFetcher<InputStream> getResourceFetcher(final String model, int width, int height) {
            // getId returns the model string, so requests through this loader are identified by
            // the url itself.
            return new DataFetcher<InputStream>() {

                @Override
                public InputStream loadData(Priority priority) throws Exception {
                    // loadData delegates to fetchStream, which throws IOException, so Glide treats
                    // every fetch through this loader as failed.
                    return fetchStream(priority);
                }

                public InputStream fetchStream(Priority priority) throws Exception {
                    throw new IOException();
                }

                @Override
                public void cleanup() {
                    // noop
                }

                @Override
                public String getId() {
                    return model;
                }

                @Override
                public void cancel() {
                    // noop
                }
            };
        }
    };

    public static void loadResource(Context context, ImageView target, int resId) {

        if (null == context || null == target) {
            return;
        }

        // thumbnail(0.1f) makes Glide load the same resource at a tenth of the target size
        // alongside the full load and show it until the full image is ready.
        Glide.with(context)
                .load(resId)
                       .thumbnail(0.1f)
         .into(target);
    }


    /**
     * radius is in dp and is converted by RoundedCornersTransform; DiskCacheStrategy.ALL keeps
     * both the source data and the rounded result on disk.
     */
    public static void loadRoundedImage(Context cx, ImageView target, String url, int radius, int placeHolderResId) {
        // Each call builds a new RoundedCornersTransform with its own radius.
        Glide.with(cx)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new Transformation[]{new RoundedCornersTransform(cx, radius)})
                .placeholder(placeHolderResId).into(target);
    }

    public static void loadImage(Context context, ImageView target, String url, int placeHolderResId) {
        ImageLoader.loadImageWithBmpSupport(context, target, url, placeHolderResId, false);
    }

    public static void loadBitmap(Context context, ImageView target, String url, int placeHolderResId) {
        // dontAnimate shows the loaded image without Glide's default crossfade.
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(placeHolderResId).into(target);
    }

    public static void loadFile(Context context, ImageView target, String path) {

        if (null == context || null == target) {
            return;
        }

        // path is not checked, so a null path throws NullPointerException here, after the context
        // and target checks.
        File file = new File(path);

        Uri uri = Uri.fromFile(file);

        Glide.with(context)
                .load(uri)
         .into(target);
    }

    public static void loadImageWithBmpSupport(Context cx, ImageView target, String url, int placeHolderResId, boolean isForceNoCache) {

        if (cx == null || target == null) {
            return;
        }

        // Splits on literal dots to read the extension: "a/b.bmp" ends in "bmp". A null url throws
        // NullPointerException. split drops trailing empty strings, so a url made only of dots
        // gives an empty array and the method returns.
        String[] urlArr = url.split("\\.");

        if(urlArr.length == 0){
            return;
        }

        if (isForceNoCache) {
            // Any image that appears through this loader must come from Glide's caches, because
            // its fetch always throws.
            DrawableTypeRequest<String> bmpLoader = Glide.with(cx).using(NO_OP_LOADER_FACTORY).load(url);

            // bmp 类型的图片单独处理
            if ("bmp".equals(urlArr[urlArr.length - 1])) {
                bmpLoader.asBitmap().placeholder(placeHolderResId).thumbnail(0.1f).into(target);
                return;
            }

            bmpLoader.placeholder(placeHolderResId)
                               .thumbnail(0.1f)
                             .into(target);
            return;
        }

        DrawableTypeRequest<String> bmpLoader = Glide.with(cx)
          .load(url);

        // asBitmap decodes to a static Bitmap instead of a drawable; the match is case-sensitive,
        // so "BMP" takes the normal path below.
        if ("bmp".equals(urlArr[urlArr.length - 1])) {
            // bmp 类型的图片单独处理
            bmpLoader.asBitmap().placeholder(placeHolderResId).thumbnail(0.1f).into(target);
            return;
        }

        bmpLoader.placeholder(placeHolderResId)
                           .thumbnail(0.1f)
                         .into(target);
    }
}
