/*
 * Stand-in for kale BottomTab (com.github.tianzhijiexian:BottomTab, JitPack only): one tab of a
 * bottom navigation bar. It is a radio button without the round mark, so its text and compound
 * drawable show the tab; its checked state and setEnabled are the platform's, and a
 * BottomTabGroup keeps one tab of the bar checked.
 */
package kale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

public class BottomTab extends RadioButton {

    public BottomTab(Context context) {
        this(context, null);
    }

    public BottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
