/*
 * Stand-in for Android-PickerView's IPickerViewData (com.contrarywind:Android-PickerView 3.2.x, not
 * served by Maven Central): an item that tells a WheelView the text to show for it.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
