package com.mivoro.android.suipaoandroid.function.scanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hands a scanned or typed-in treadmill code back to the screens waiting for one. A screen
 * registers its callback under itself as owner and unregisters when its views go; dispatch gives
 * the code to every registered callback.
 */
public class ScanCallbackRegistry {
    private static final ScanCallbackRegistry INSTANCE = new ScanCallbackRegistry();

    private final Map<Object, ScanCallback<String>> callbacks = new LinkedHashMap<>();

    public static ScanCallbackRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Object owner, ScanCallback<String> callback) {
        callbacks.put(owner, callback);
    }

    public void unregister(Object owner) {
        callbacks.remove(owner);
    }

    public void dispatch(String result) {
        // A copy, so that a callback may unregister while the code is handed on.
        for (ScanCallback<String> callback : new ArrayList<>(callbacks.values())) {
            callback.onResult(result);
        }
    }
}
