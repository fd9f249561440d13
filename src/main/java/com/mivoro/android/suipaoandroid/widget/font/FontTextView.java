package com.mivoro.android.suipaoandroid.widget.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows its text (the figures of the data screens) in the app's number font,
 * assets/fonts/number.ttf, loaded once and shared by every instance.
 */
public class FontTextView extends TextView {
    private static Typeface numberFont;

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (numberFont == null) {
            numberFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/number.ttf");
        }
        setTypeface(numberFont);
    }
}
