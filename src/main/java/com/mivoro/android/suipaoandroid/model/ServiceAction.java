package com.mivoro.android.suipaoandroid.model;

/**
 * The "bizType" of a push: the run was stopped, or a message came.
 */
public enum ServiceAction {
    Stop, message;

    /**
     * The action named by a push's bizType, or null for a type this app doesn't know.
     */
    public static ServiceAction of(String bizType) {
        for (ServiceAction action : values()) {
            if (action.name().equals(bizType)) {
                return action;
            }
        }
        return null;
    }
}
