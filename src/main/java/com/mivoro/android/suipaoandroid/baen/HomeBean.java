/*
 * Groups three value types for home items under one outer class that has no fields and no parse
 * method of its own. Their fields have no setters, so they are filled only by reflection or stay
 * null.
 */
package com.mivoro.android.suipaoandroid.baen;

/**
 * Home items of the older home screen: activities and trainings.
 */
public class HomeBean {

    public static class DataBean {

        /**
         * Declares no fields or members, so an instance carries no data at all.
         */
        public static class ActiveBean {
        }

        public static class TrainBean {
            private String trainName;
            private String train_img;

            public String getTrainName() { return trainName; }
            public String getTrain_img() { return train_img; }
        }

        public static class MyTrainBean {
            private String trainName;

            public String getTrainName() { return trainName; }
        }
    }
}
