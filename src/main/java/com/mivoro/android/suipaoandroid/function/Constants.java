/*
 * Shared constant values used across the app: preference and argument keys, time conversions,
 * request codes, type and flag strings, and nested groups for likes, payment, content, playback
 * and reminder values. No instances exist, and every member is a static final read by name, e.g.
 * Constants.PayConfig.RATIO_65.
 */
package com.mivoro.android.suipaoandroid.function;

public final class Constants {

    /**
     * Private and empty, so the class cannot be instantiated.
     */
    private Constants() {
    }

    public static final String KEY_MESSAGE_NUM = "message_num";

    public static final int SECONDS_PER_HOUR = 60 * 60;  //每小时的秒数
    public static final int SECONDS_PER_DAY = 3600 * 24;  //每天的秒数
    /**
     * Fixed at 30 days: 3600 * 24 * 30 = 2,592,000 seconds, well inside int range, so months of
     * 28, 29 or 31 days are not reflected.
     */
    public static final int SECONDS_PER_MONTH = 3600 * 24 * 30;  //每月的秒数；以30天计算
    public static final int MONTHS_PER_YEAR = 12;  //每年的月份数
    public static final int DEFAULT_21 = 21;

    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    /**
     * Equal to VALUE_2, as VALUE_1_B equals VALUE_1, so code comparing against either name matches
     * the same number.
     */
    public static final int VALUE_2_B = 2;
    public static final int VALUE_1_B = 1;

    public static final int VALUE_110 = 110;
    public static final int VALUE_111 = 111;


    public static final String TYPE_MARATHON = "marathon";
    public static final String TYPE_WERUN = "werun";

    /**
     * These flags are strings, so they must be compared with equals, not ==, against incoming
     * values.
     */
    public static final String FLAG_ONE = "1";
    public static final String FLAG_ZERO = "0";

    public static final String VALUE_F = "f";
    public static final String VALUE_T = "t";

    public static final String PERIOD_DAY = "day";
    public static final String PERIOD_MONTH = "month";
    public static final String PERIOD_WEEK = "week";


    public static final String TYPE_WUYE = "wuye";
    public static final String TYPE_YAJIN = "yajin";

    /**
     * STATE_OFF, STATE_ON and STATE_PAUSED take 0, 1 and 2; VALUE_1_C and VALUE_2_C hold the same
     * numbers as STATE_ON and STATE_PAUSED.
     */
    public static final int STATE_OFF = 0;
    public static final String TEXT_NOT_IN_USE = "不在使用状态";
    public static final int VALUE_1_C = 1;
    public static final int VALUE_2_C = 2;
    public static final int VALUE_4_B = 4;
    public static final int STATE_ON = 1;
    public static final int STATE_PAUSED = 2;

    public static final int MODE_NORMAL = 0;
    public static final int MODE_REPEAT = 1;

    public static final int REQUEST_CODE_213 = 213;
    public static final int REQUEST_CODE_123 = 123;
    public static final int REQUEST_CODE_234 = 234;
    public static final int REQUEST_CODE_324 = 324;
    public static final int REQUEST_CODE_432 = 432;
    public static final int REQUEST_CODE_423 = 423;
    public static final int REQUEST_CODE_999 = 999;
    public static final int REQUEST_CODE_666 = 666;
    public static final int REQUEST_CODE_696 = 696;
    /**
     * Same value as REQUEST_CODE_123, so a result delivered with 123 matches both names.
     */
    public static final int REQUEST_CODE_123_B = 123;
    public static final int REQUEST_CODE_231 = 231;
    public static final int REQUEST_CODE_321 = 321;

    public static final String KEY_SN_CODE = "sn_code";

    public static final String KEY_IS_FIRST = "isFirst";
    public static final String KEY_ACT_WEB_IN = "act_web_in";
    public static final String KEY_MAIN_HOME = "main_home";
    public static final String KEY_MAIN_HOME_LOSE = "main_home_lose";
    public static final String KEY_PAY_REMIND = "pay_remind";
    public static final String KEY_MONTH_STYPE = "month_stype";
    public static final String KEY_MONTH_DAY = "month_day";
    public static final String KEY_DIALOG_HOME = "dialoghome";
    public static final String KEY_DIALOG_HOME_LOSE = "dialoghomelose";

    public static class LikeMessage {
        public static final String TYPE_PLAN = "plan";
        public static final String TYPE_SPECIAL = "special";
        public static final String LIKE_TEXT = "为主播点了赞";
    }

    public static class PayConfig {
        public static final int VALUE_30 = 30;
        /**
         * RATIO_65 and RATIO_35 add up to 1.0; applied to 100 they give 65 and 35.
         */
        public static final double RATIO_65 = 0.65;
        public static final double RATIO_35 = 0.35;
        public static final int VALUE_100 = 100;
        public static final int VALUE_255 = 255;
    }

    /**
     * 干货类型
     */
    public static class DryGoodsType {
        public static final String DRY_GOODS = "dry_goods";
        public static final String COURSE = "course";
        public static final String SPECIAL = "special";

        /**
         * String comparison is case-sensitive, so "NoDryGoods" and "IsDryGoods" must match exactly
         * in their mixed case.
         */
        public static final String NO_DRY_GOODS = "NoDryGoods";  // 不是干货
        public static final String IS_DRY_GOODS = "IsDryGoods"; // 是干货
    }

    public static class PlayType {
        public static final String TYPE_PLAY_NORMAL = "play_normal";    // 正常播放
        public static final String TYPE_PLAYBACK = "playback";
        public static final String TYPE_BASIC_VIDEO = "basic_video";
        public static final String TYPE_PLAN_SPECIAL_ARTICLE = "planspecialarticle";
    }

    public static class PlayModeConfig {
        public static final int MODE_0 = 0;
        public static final int MODE_3 = 3;
    }


    public static class ReminderConfig {
        public static final int VALUE_3_B = 3;
    }

}
