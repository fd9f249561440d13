/*
 * Pairs each sex with its integer code: 男 is 1, 女 is 2.
 */
package com.mivoro.android.suipaoandroid.constant;

/**
 * The user's "sex".
 */
public enum Gender {
    男(1), 女(2);

    private final int value;

    Gender(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
