/*
 * Groups the app's shared constants: timing and size values, a base address string, unit and label
 * strings, request codes, permission arrays, string keys and a signing key, each nested interface
 * holding one group. Every field of an interface is implicitly public static final, so any class
 * can read them as, for example, AppConstants.Units.unitKm, or inherit them by implementing the
 * interface.
 */
package com.mivoro.android.suipaoandroid;

import android.Manifest;

public interface AppConstants {

    /**
     * The timing values are plain ints with no unit given in the code; only their ratios are fixed
     * here, for example requestTimeout is 30 times retryDelay.
     */
    int requestTimeout = 60000;
    int retryDelay = 2000;
    String baseUrl = "wap.appsite.example/";
    int sessionTimeout = 180000;
    float textSize = 14f;

    // Unit symbols
    interface Units {
        String unitStep = "步";
        String unitKm = "km";
        String unitTenThousandSteps = "万步";
        String unitKcal = "kcal";
        String unitKg = "kg";
        String unitMinute = "min";
        String unitSpeed = "km/h";
        String unitYuan = "元";
        String unitFen = "分";
        String unitPercent = "%";
    }

    // Common label strings
    interface LabelStrings {
        String labelTime = "时间:";
        String labelPrice = "价格:";
        String labelAmount = "金额:";
        String labelGift = "赠送:";
    }

    /**
     * Each code is distinct (103 to 106), so a permission-result callback can match the code it
     * receives to the request that sent it.
     */
    interface RequestCodes {
        int requestCamera = 103;
        int requestLocation = 104;
        int requestStorage = 105;
        int requestPhone = 106;
    }

    /**
     * Each array holds Manifest permission names as one group; locationPhonePermissions also
     * carries storage and phone-state access, so requesting it asks for all four at once.
     */
    interface Permissions {
        String[] cameraPermissions = {Manifest.permission.CAMERA};
        String[] locationPhonePermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    interface ExtraKeys {
        String keyAdImg = "adimg";
        String keyCardId = "cardid";
        String keyName = "name";
        String keyBalance = "balance";
        String keyMoney = "money";
        String keyShareSportData = "shareSportData";
        String keyPoint = "point";
        String keyJNotifyData = "jNotifyData";
        String keyCountdownTime = "countdowntime";
        String keyRight = "right";
        String keyTitle = "title";
        String keyUrl = "url";
        String keyId = "id";
        String keyContent = "content";
        String keyMessageId = "messageid";
        String keyDuration = "duration";
        String keySn = "SN";
        String keyCountTime = "countTime";
        String keyJpushRegisterId = "jpushregisterid";
        String keyLongitude = "longitude";
        String keyLatitude = "latitude";
        String keyIsFirst = "isFirst";
    }

    interface ApiKeys {
        String signKey = "YOUR_SIGN_KEY";
    }
}
