/*
 * Stand-in for kale BottomTabGroup (com.github.tianzhijiexian:BottomTab, JitPack only): the bar
 * that holds the BottomTabs. It is the platform's RadioGroup (horizontal unless the layout says otherwise), so checking a tab, by a
 * tap or by setChecked(true), unchecks the others and reports the new checked id to the listener.
 */
package kale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class BottomTabGroup extends RadioGroup {

    public BottomTabGroup(Context context) {
        this(context, null);
    }

    public BottomTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(HORIZONTAL);
        }
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listener.onCheckedChanged(BottomTabGroup.this, checkedId);
            }
        });
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(BottomTabGroup group, int checkedId);
    }
}
