package com.mivoro.android.suipaoandroid.event;

import org.greenrobot.eventbus.EventBus;

/**
 * The balance changed by the given amount (negative for a deduction); wallet and pay pages
 * reload it.
 */
public class BalanceUpdateEvent {
    private final double money;

    public BalanceUpdateEvent(double money) {
        this.money = money;
    }

    public static void updateBalance(double money) {
        EventBus.getDefault().post(new BalanceUpdateEvent(money));
    }
}
