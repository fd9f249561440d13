/*
 * Stand-in for Android-PickerView's WheelAdapter (com.contrarywind:Android-PickerView 3.2.x, not
 * served by Maven Central): the items a WheelView shows.
 */
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
