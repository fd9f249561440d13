/*
 * Gson model of a list of durations and prices. Each entry is Parcelable, so a chosen entry can be
 * passed to another screen and rebuilt there field by field.
 */
package com.mivoro.android.suipaoandroid.baen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * Run durations and prices of a/duration/list.
 */
public class DurationBean {

    private List<DataBean> data;

    public static DurationBean objectFromData(String str) {
        return new Gson().fromJson(str, DurationBean.class);
    }

    public List<DataBean> getData() { return data; }

    public static class DataBean implements Parcelable {
        private String id;
        private String price;
        private int timeLong;
        private String otherPrice;

        /**
         * Rebuilds an entry from a Parcel. It must read exactly what writeToParcel wrote, in the
         * same order.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Reads go string, string, int, string, mirroring writeToParcel; swapping any two
                // would put values into the wrong fields.
                DataBean d = new DataBean();
                d.id = in.readString();
                d.price = in.readString();
                d.timeLong = in.readInt();
                d.otherPrice = in.readString();
                return d;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0: no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // If a field is added, it must be written here and read at the same point in
            // createFromParcel.
            dest.writeString(id);
            dest.writeString(price);
            dest.writeInt(timeLong);
            dest.writeString(otherPrice);
        }

        public String getId() { return id; }
        public String getPrice() { return price; }
        public int getTimeLong() { return timeLong; }
        public String getOtherPrice() { return otherPrice; }
    }
}
