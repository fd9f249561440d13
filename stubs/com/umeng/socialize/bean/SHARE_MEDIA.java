/*
 * Stand-in for Umeng share's SHARE_MEDIA (not served by Maven Central): the share platforms. Each
 * names the package of its client app, which UMShareAPI.isInstall looks for.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    public String getClientPackage() {
        return clientPackage;
    }
}
