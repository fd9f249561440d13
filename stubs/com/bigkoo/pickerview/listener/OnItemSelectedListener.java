/*
 * Stand-in for Android-PickerView's OnItemSelectedListener (com.contrarywind:Android-PickerView
 * 3.2.x, not served by Maven Central): a WheelView calls it with the item it settles on after the
 * user moves it.
 */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
