package com.mivoro.android.suipaoandroid.event;

import android.net.Uri;

/**
 * A profile change: the cropped head image (imageUri), the new head image URL (content) or the
 * new nickname. Fields that were not given are null.
 */
public class ShareEvent {
    private Uri imageUri;
    private String content;
    private String nickname;

    public ShareEvent() {
    }

    public ShareEvent(String content) {
        this.content = content;
    }

    public ShareEvent(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
