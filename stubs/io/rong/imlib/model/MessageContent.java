/*
 * Stand-in for RongCloud IMLib's MessageContent (not served by Maven Central): the content of a
 * chat message, with the sender's UserInfo attached by the app, and its encoded (JSON) form.
 */
package io.rong.imlib.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent {
    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The attached user as the "user" member of an encoded message, if there is one. */
    protected void putUserInfo(JSONObject json) throws JSONException {
        if (userInfo != null) {
            JSONObject user = new JSONObject();
            user.put("id", userInfo.getUserId());
            user.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                user.put("portrait", userInfo.getPortraitUri().toString());
            }
            json.put("user", user);
        }
    }
}
