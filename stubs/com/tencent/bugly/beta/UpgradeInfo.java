/*
 * Stand-in for Tencent Bugly's UpgradeInfo (see Beta): a published newer version of the app.
 */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public int versionCode;
}
