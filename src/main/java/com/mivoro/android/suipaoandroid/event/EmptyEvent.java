package com.mivoro.android.suipaoandroid.event;

/**
 * Carries no data: posted when the run result page is left with back.
 */
public class EmptyEvent {
}
