/*
 * Holds a push-notification message: a message id and a business type, both strings. An instance
 * is built either from JSON through Gson or by reading it back from a Parcel when it is passed
 * between Android components. writeToParcel and the Parcel constructor must handle the two fields
 * in the same order.
 */
package com.mivoro.android.suipaoandroid.baen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 推送通知消息
 * 需序列化
 */

public class JNotifyBean implements Parcelable {


    private String appMessageId;

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * Declared after its accessors. Field order does not matter to Gson, but the parcel order is
     * fixed by writeToParcel.
     */
    private String bizType;


    public static JNotifyBean objectFromData(String str) {

        return new Gson().fromJson(str, JNotifyBean.class);
    }

    public static List<JNotifyBean> arrayJNotifyBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<JNotifyBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getAppMessageId() {
        return appMessageId;
    }

    public void setAppMessageId(String appMessageId) {
        this.appMessageId = appMessageId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the reads in the Parcel constructor: appMessageId
        // first, then bizType. Swapping either side swaps the two values.
        dest.writeString(this.appMessageId);
        dest.writeString(this.bizType);
    }

    /**
     * A public no-argument constructor, which Gson can also use when creating instances.
     */
    public JNotifyBean() {
    }

    protected JNotifyBean(Parcel in) {
        this.appMessageId = in.readString();
        this.bizType = in.readString();
    }

    /**
     * Required by Parcelable. Android calls createFromParcel to rebuild an instance and newArray
     * to allocate arrays of the type.
     */
    public static final Creator<JNotifyBean> CREATOR = new Creator<JNotifyBean>() {
        @Override
        public JNotifyBean createFromParcel(Parcel source) {
            return new JNotifyBean(source);
        }

        @Override
        public JNotifyBean[] newArray(int size) {
            return new JNotifyBean[size];
        }
    };
}
