/*
 * Stand-in for Tencent Bugly's Beta upgrade API (com.tencent.bugly:crashreport_upgrade:1.4.2; the
 * served AAR does not load on a Java 8+ JVM: VerifyError). There is no upgrade server, so no
 * update is ever available: checkUpgrade finds nothing and getUpgradeInfo answers null.
 */
package com.tencent.bugly.beta;

public class Beta {
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
