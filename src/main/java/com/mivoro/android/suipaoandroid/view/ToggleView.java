package com.mivoro.android.suipaoandroid.view;

public interface ToggleView {
    void showMessage(String msg);

    /**
     * collected and followed are set independently.
     */
    void setCollected(boolean collected);

    void setFollowed(boolean followed);
}
