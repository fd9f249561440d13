/*
 * Glide bitmap transformation that redraws a bitmap into a same-sized ARGB_8888 bitmap filled only
 * inside a rounded rectangle. The corner radius is given in dp and converted to pixels once, at
 * construction. getId adds the rounded pixel radius to the id, so Glide caches results of
 * different radii separately.
 */
package com.mivoro.suipao_core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 圆角转换处理类
 */
@SuppressWarnings("ALL")
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * 圆角半径(px)
     */
    private float radius = 0f;

    /**
     * 构造方法
     */
    public RoundedCornersTransform(Context context) {
        // Defaults the corner radius to 5 dp.
        this(context, 5);
    }

    /**
     * 构造方法，按dp设置圆角半径
     */
    public RoundedCornersTransform(Context context, int dp) {
        super(context);
        // radius belongs to this instance only. It uses the system density, not the context's:
        // 5 dp at density 3.0 gives 15 px.
        radius = (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * 继承重写-图片圆角转换
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the output keeps the input's dimensions.
        return roundBitmap(pool, toTransform);
    }

    /**
     * 绘制圆角Bitmap
     */
    private Bitmap roundBitmap(BitmapPool pool, Bitmap bmp) {
        if (bmp == null) {
            return null;
        }

        // Reuses a pooled bitmap of the same size when Glide has one, and allocates otherwise.
        Bitmap result = pool.get(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        // 设置抗锯齿
        Paint paint = new Paint();
        // The shader paints the source pixels; CLAMP never applies because the rectangle equals
        // the bitmap bounds.
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // 圆角矩形的绘制区域
        RectF rectF = new RectF(0f, 0f, bmp.getWidth(), bmp.getHeight());

        // Only the area inside the rounded rectangle is painted, so the corners outside it are not
        // drawn from the source.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // A 15 px radius gives the class name followed by "15".
        return getClass().getName() + Math.round(radius);
    }
}
