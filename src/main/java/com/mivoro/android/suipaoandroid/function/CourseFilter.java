package com.mivoro.android.suipaoandroid.function;

import com.mivoro.android.suipaoandroid.baen.DurationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the run durations that can be listed: the server's list without its empty entries.
 */
public class CourseFilter {

    public static List<DurationBean.DataBean> filter(List<DurationBean.DataBean> durations) {
        List<DurationBean.DataBean> result = new ArrayList<>();
        for (DurationBean.DataBean duration : durations) {
            if (duration != null) {
                result.add(duration);
            }
        }
        return result;
    }
}
