package com.mivoro.android.suipaoandroid.event;

/**
 * Carries no data: a session was stopped, so the last run is loaded again.
 */
public class SportStoppedEvent {
}
