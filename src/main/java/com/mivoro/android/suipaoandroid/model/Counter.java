package com.mivoro.android.suipaoandroid.model;

/**
 * A count handed on with DeviceEvent (the deposit: 1 once paid, 0 when unchanged).
 */
public class Counter {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }
}
