/*
 * Shows its image clipped to a circle. A BitmapShader paint fills a circle inset by the border
 * width, and optional border and outer border rings are stroked at one radius over a background
 * disc. Each image setter converts its input to a Bitmap; updateShader then rebuilds the shader,
 * paints and geometry from the current bitmap and size, and updateMatrix center-crops the bitmap
 * into the inner rectangle. The ready and pendingSetup flags hold that rebuild back until setup
 * runs, because setters can be reached while the superclass constructor is still executing.
 * onSizeChanged reruns the rebuild because every radius depends on the view size.
 */
package com.mivoro.android.suipaoandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.util.ObjectUtils;

public class CircleImageView extends ImageView {
    private final static int DEFAULT_BORDER_WIDTH = 0;
    private final static int DEFAULT_BORDER_COLOR = 0;
    private final static int DEFAULT_OUTER_BORDER_WIDTH = 0;
    private final static int DEFAULT_OUTER_BORDER_COLOR = 0;
    /**
     * A ColorDrawable has no intrinsic size, so it is rendered into a 1x1 bitmap that the CLAMP
     * shader then stretches across the circle.
     */
    private final static int COLOR_DRAWABLE_DIMENSION = 1;
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private final RectF imageRect = new RectF();
    private final RectF viewRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint outerBorderPaint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private int borderColor = 0x00000000;
    private int borderWidth = 0x00000000;
    private int bitmapHeight;
    private int bitmapWidth;
    protected float radius;
    private int outerBorderColor = 0x00000000;
    private float imageRadius;
    private int outerBorderWidth = 0x00000000;

    private Bitmap bitmap;
    /**
     * ready and pendingSetup have no initializers, so a true written to pendingSetup during the
     * superclass constructor survives field initialization.
     */
    private boolean ready;
    private boolean pendingSetup;
    private BitmapShader shader;

    public CircleImageView(Context context) {
        super(context);
        setup();
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Values are read by position in the CircleImageView styleable: 0 is border width, 1
        // border colour, 2 outer border colour and 3 outer border width, and each defaults to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
        borderWidth = a.getDimensionPixelSize(0, 0);
        borderColor = a.getColor(1, 0);
        outerBorderWidth = a.getDimensionPixelSize(3, 0);
        outerBorderColor = a.getColor(2, 0);
        // The background disc uses the outer border colour, and only this constructor sets it; the
        // one-argument constructor leaves the background paint at its defaults.
        backgroundPaint.setColor(outerBorderColor);
        a.recycle();
        setup();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setup() {
        // super is called directly, which fixes the scale type at CENTER_CROP.
        super.setScaleType(DEFAULT_SCALE_TYPE);
        ready = true;
        // Replays a rebuild requested before ready was set, for example by an image assigned
        // during construction.
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers are painted in order: a background disc of half the width, the image disc, then
        // the two rings, all centred at integer halves of the size.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, backgroundPaint);
        // The image circle is skipped when ObjectUtils reports no drawable.
        if (ObjectUtils.isNotEmpty(getDrawable())) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, imageRadius, imagePaint);
        }
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, borderPaint);
        }
        if (outerBorderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, outerBorderPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        // An unchanged colour returns without a redraw; a new one updates the border paint
        // directly because the geometry stays the same.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        // The width affects both the stroke and the inset image rectangle, so the full rebuild is
        // needed.
        this.borderWidth = borderWidth;
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        updateShader();
    }


    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // toBitmap may return null, and then updateShader leaves the previous shader and geometry
        // in place.
        bitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable that the superclass resolved from the resource id.
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLOR_DRAWABLE_DIMENSION, COLOR_DRAWABLE_DIMENSION, BITMAP_CONFIG);
            } else {
                // createBitmap throws IllegalArgumentException for a zero or negative intrinsic
                // size, which is caught below and yields null; an OutOfMemoryError also yields
                // null.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void updateShader() {
        // Before setup this only records the request; while the superclass constructor runs, the
        // final paint and rect fields are not yet assigned.
        if (!ready) {
            pendingSetup = true;
            return;
        }

        if (bitmap == null) {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        outerBorderPaint.setStyle(Paint.Style.STROKE);
        outerBorderPaint.setAntiAlias(true);
        outerBorderPaint.setColor(outerBorderColor);
        outerBorderPaint.setStrokeWidth(outerBorderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        viewRect.set(0, 0, getWidth(), getHeight());
        // The ring stroke is centred on radius, so half the border lies on each side: a 200x200
        // view with border 10 gives radius 95, and the ring spans 90 to 100.
        radius = Math.min((viewRect.height() - borderWidth) / 2, (viewRect.width() - borderWidth) / 2);

        // The image area is inset by the full border on each side; in the same example it is
        // 180x180 with imageRadius 90, meeting the ring's inner edge.
        imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);
        imageRadius = Math.min(imageRect.height() / 2, imageRect.width() / 2);

        updateMatrix();
        invalidate();
    }

    private void updateMatrix() {
        float translateX = 0;
        float translateY = 0;

        float scale;
        // Compares aspect ratios by cross-multiplying. A relatively wider bitmap is scaled to the
        // rect height and centred horizontally; otherwise it is scaled to the width and centred
        // vertically, so the rect is always covered. Example: a 400x200 bitmap in 180x180 scales
        // by 0.9 to 360x180, giving translateX -90.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / (float) bitmapHeight;
            translateX = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / (float) bitmapWidth;
            translateY = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.set(null);
        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 and casting truncates toward zero, so -90 becomes -89; adding borderWidth
        // then moves the image into the inset rect, giving -79 and 10 in the example.
        shaderMatrix.postTranslate((int) (translateX + 0.5f) + borderWidth, (int) (translateY + 0.5f) + borderWidth);
        // shader is always assigned here, because updateMatrix is reached only from updateShader
        // after the shader is built.
        shader.setLocalMatrix(shaderMatrix);
    }
}
