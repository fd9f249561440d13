/*
 * Stand-in for Tencent Bugly's Bugly (com.tencent.bugly:crashreport_upgrade:1.4.2). The served
 * AAR does not load on a Java 8+ JVM (its class files lack stack map frames: VerifyError), so this
 * plain stand-in replaces it. There is no crash report or upgrade server: init does nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }
}
