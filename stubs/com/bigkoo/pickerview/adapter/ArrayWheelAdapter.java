/*
 * Stand-in for Android-PickerView's ArrayWheelAdapter (com.contrarywind:Android-PickerView 3.2.x,
 * not served by Maven Central): a WheelView's items from a list. The length argument of the
 * two-argument constructor is accepted and not used, as the items are drawn at full length.
 */
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public ArrayWheelAdapter(List<T> items, int length) {
        this(items);
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }
}
