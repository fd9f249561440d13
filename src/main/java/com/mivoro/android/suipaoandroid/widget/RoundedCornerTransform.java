/*
 * Glide transformation that redraws each bitmap at its own size into an ARGB_8888 bitmap whose
 * corners are rounded by radius pixels; transform hands the work to roundCorners, and getId keys
 * Glide's cache on the radius.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornerTransform extends BitmapTransformation {

    private float radius = 10f;

    public RoundedCornerTransform(Context context) {
        super(context);
    }

    public RoundedCornerTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source's size.
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }

        // A pooled bitmap of the same size and config is reused when the pool has one; otherwise
        // one is allocated below.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader maps source pixels 1:1 into the rounded rect, so the corner areas outside it
        // are not drawn to.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    /**
     * Radius 10 and radius 12 give ids ending in 10.0 and 12.0, so their cached results stay
     * apart.
     */
    @Override
    public String getId() {
        // The id is the class name plus the radius.
        return getClass().getName() + radius;
    }
}
