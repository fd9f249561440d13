/*
 * Draws a view onto a new ARGB_8888 bitmap over a white background. viewToBitmap uses the view's
 * current size, while captureViewGroup takes the height from the children.
 */
package com.mivoro.suipao_core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * @describe:把控件绘制成Bitmap
 */
public class BitmapUtils {

    /**
     * 按控件当前大小绘制
     */
    public static Bitmap viewToBitmap(View view) {
        // Math.max(..., 1) keeps a zero size, as on a view not yet laid out, from making
        // createBitmap throw; such a view gives a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 按子控件的总高度绘制整个容器（内容超出屏幕时也完整）
     */
    public static Bitmap captureViewGroup(ViewGroup group) {
        // Height is top plus bottom padding plus each child's height, e.g. paddings 10 and 10 with
        // children of 300 and 500 give 820; child margins are not counted.
        int height = group.getPaddingTop() + group.getPaddingBottom();
        for (int i = 0; i < group.getChildCount(); i++) {
            height += group.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(group.getWidth(), 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        group.draw(canvas);
        return bitmap;
    }
}
