package com.mivoro.android.suipaoandroid.model;

import org.greenrobot.eventbus.EventBus;

/**
 * The bonus ("largess") money changed by the given amount; the wallet reloads.
 */
public class LargessUpdate {
    private final double money;

    public LargessUpdate(double money) {
        this.money = money;
    }

    public static void addLargessMoney(double money) {
        EventBus.getDefault().post(new LargessUpdate(money));
    }
}
