/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView 3.2.x,
 * not served by Maven Central). The project draws its option pickers itself (PickerPopup on
 * BasePickerView and WheelView) and takes only this listener type from here: the picker calls it
 * with the chosen index of each wheel when the user confirms.
 */
package com.bigkoo.pickerview;

import android.view.View;

public class OptionsPickerView {

    private OptionsPickerView() {
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
