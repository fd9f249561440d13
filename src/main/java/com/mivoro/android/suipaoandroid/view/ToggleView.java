package com.mivoro.android.suipaoandroid.view;

public interface ToggleView {
    void showMessage(String msg);

    /**
     * checked and enabled are set independently.
     */
    void setChecked(boolean checked);

    void setEnabled(boolean enabled);
}
