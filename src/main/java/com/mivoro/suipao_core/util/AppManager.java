/*
 * Keeps one process-wide list of activities in the order they were added, without duplicates.
 * addActivity appends an activity only if it is not already listed and removeActivity drops it.
 * getActivity searches from the newest end, and exitApp finishes every listed activity and then
 * empties the list.
 */
package com.mivoro.suipao_core.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:Activity栈管理
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AppManager instance = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * 入栈，已在栈中的不重复添加
     */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public int getActivityCount() {
        return activities.size();
    }

    /**
     * 栈中最后加入的该类Activity，没有时返回null
     */
    public Activity getActivity(Class<?> cls) {
        // Walking backwards returns the most recently added match; getClass().equals matches the
        // exact class only, so a subclass of cls is not found.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * 退出应用：结束栈中所有Activity
     */
    public void exitApp(Context context) {
        // Iterates over a copy, so calls that change the list while activities finish, such as
        // removeActivity, cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
