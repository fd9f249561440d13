package com.mivoro.android.suipaoandroid;

import com.google.gson.Gson;
import com.mivoro.android.suipaoandroid.baen.ActOrStatrageBean;
import com.mivoro.android.suipaoandroid.baen.HomeWeekBean;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.suipao_core.util.PrefsUtils;

import java.util.List;

/**
 * The one store of the logged-in user and of the data the screens share: the user's info (kept in
 * the preferences as JSON, so that the next start finds it), this week's exercise figures, the
 * home activities, the last loaded treadmill points and the point search history (kept in memory).
 */
public class UserManager {

    private static final String KEY_USER_INFO = "userInfo";

    private static final UserManager INSTANCE = new UserManager();

    private final Gson gson = new Gson();

    private UserInfoBean.DataBean userInfo;
    private HomeWeekBean.DataBean weekData;
    private List<ActOrStatrageBean.DataBean> activities;
    private List<PointBean.DataBean> points;
    private List<PointBean.DataBean> searchHistory;

    private UserManager() {
        refresh();
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * The stored user, or null when nobody is logged in or the server sent none.
     */
    public UserInfoBean.DataBean getUserInfo() {
        return userInfo;
    }

    /**
     * Keeps the user and stores it; null clears the stored one.
     */
    public void setUserInfo(UserInfoBean.DataBean userInfo) {
        this.userInfo = userInfo;
        PrefsUtils.putValue(MyApplication.getInstance(), KEY_USER_INFO, userInfo == null ? null : gson.toJson(userInfo));
    }

    /**
     * Reloads the user from the stored copy.
     */
    public void refresh() {
        String json = (String) PrefsUtils.getValue(MyApplication.getInstance(), KEY_USER_INFO, null);
        userInfo = json == null ? null : gson.fromJson(json, UserInfoBean.DataBean.class);
    }

    /**
     * Forgets the user and everything kept for it (logout).
     */
    public void clearUser() {
        setUserInfo(null);
        weekData = null;
        activities = null;
        points = null;
        searchHistory = null;
    }

    public HomeWeekBean.DataBean getWeekData() {
        return weekData;
    }

    public void setWeekData(HomeWeekBean.DataBean weekData) {
        this.weekData = weekData;
    }

    public List<ActOrStatrageBean.DataBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActOrStatrageBean.DataBean> activities) {
        this.activities = activities;
    }

    public List<PointBean.DataBean> getPointList() {
        return points;
    }

    public void setPoints(List<PointBean.DataBean> points) {
        this.points = points;
    }

    public List<PointBean.DataBean> getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(List<PointBean.DataBean> searchHistory) {
        this.searchHistory = searchHistory;
    }
}
