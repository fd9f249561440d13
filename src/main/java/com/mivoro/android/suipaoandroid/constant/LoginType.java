package com.mivoro.android.suipaoandroid.constant;

/**
 * How the old login page signs in: with a password or with an SMS code.
 */
public enum LoginType {
    PASSWORD, VALIDATE_CODE
}
