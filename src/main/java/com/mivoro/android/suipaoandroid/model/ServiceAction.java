package com.mivoro.android.suipaoandroid.model;

/**
 * The "bizType" of a push: the run was stopped, or a message came.
 */
public enum ServiceAction {
    Stop, message
}
