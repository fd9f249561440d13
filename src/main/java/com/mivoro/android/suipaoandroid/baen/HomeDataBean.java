package com.mivoro.android.suipaoandroid.baen;

/**
 * Home data of the newer home screen: banners, body data, run totals and recent runs.
 */
public class HomeDataBean {

    public static class DataBean {

        public static class FocusBean {
            private String imgUrl;
            private String href;
            private String name;

            public String getImgUrl() { return imgUrl; }
            public String getHref() { return href; }
            public String getName() { return name; }
        }

        public static class FatBean {
            private String weight;
            private String wishWeight;
            private String fatRate;
            private String basalMetabolism;
            private String shape;
            private String bodyScore;

            public String getWeight() { return weight; }
            public String getWishWeight() { return wishWeight; }
            public String getFatRate() { return fatRate; }
            public String getBasalMetabolism() { return basalMetabolism; }
            public String getShape() { return shape; }
            public String getBodyScore() { return bodyScore; }
        }

        public static class CountRunBean {
            private int totla_mileage;
            private int duration;
            private int step;
            private int cal;

            public int getTotla_mileage() { return totla_mileage; }
            public int getDuration() { return duration; }
            public int getStep() { return step; }
            public int getCal() { return cal; }
        }

        public static class RunendListBean {
        }
    }
}
