package com.mivoro.android.suipaoandroid.function.scanner;

/**
 * Receives a scanned (or typed-in) treadmill code.
 */
public interface ScanCallback<T> {

    void onResult(T result);
}
