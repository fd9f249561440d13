/*
 * Stand-in for Umeng share's PlatformConfig (not served by Maven Central): the app keys of the
 * share platforms. The stand-in signs in and shares nowhere, so it needs no keys.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
