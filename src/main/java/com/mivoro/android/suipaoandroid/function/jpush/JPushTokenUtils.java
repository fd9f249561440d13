/*
 * Keeps the JPush registration ID in app preferences under "jpushregisterid" and sends it to the
 * server as the user's push token.
 */
package com.mivoro.android.suipaoandroid.function.jpush;

import android.content.Context;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.PrefsUtils;

public class JPushTokenUtils {
    public static void uploadPushToken(Object tag, Context context) {
        // Nothing is sent while no ID is stored, since the read falls back to an empty string. The
        // request carries the ID as pushToken with source "android", and it can be cancelled
        // through the given tag.
        if (ObjectUtils.isNotEmpty(getRegistrationId(context))) {
            HttpRequest.newBuilder()
                    .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                    .cancelByTag(tag)
                    .param("pushToken", getRegistrationId(context))
                    .param("source", "android")
                    .build()
                    .getAuth();
        }
    }

    public static String getRegistrationId(Context context) {
        return (String) PrefsUtils.getValue(context, "jpushregisterid", "");
    }

    public static void saveRegistrationId(Context context, String registrationId) {
        PrefsUtils.putValue(context, "jpushregisterid", registrationId);
    }
}
