package com.mivoro.android.suipaoandroid.api;

public class UrlBuilder {

    private String baseUrl;

    private static final class SingletonHolder {
        public static final UrlBuilder instance = new UrlBuilder();

    }

    public static UrlBuilder getInstance() {
        return SingletonHolder.instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**发送短信用户地址
     * @param type
     * @return
     */
    public String getSmsUrl(String type) {
        return baseUrl + "v1/sys/" + type + "/sendSms";
    }

    /**获取体脂列表数据
     * @param type
     * @return
     */
    public String getFatListUrl(String type) {
        return baseUrl + "a/fat/getFatList?days=" + type;
    }

    /**
     * 跑步里程的周、月、年
     * @param type
     * @return
     */
    public String getRunDateUrl(String type) {
        return baseUrl + "a/runend/getRunDate?type=" + type;
    }

    /**
     * 跑步历程
     * @param day 类型：日、周、月、年
     * @param type 取值
     * @return
     */
    public String getRunDateDetailUrl(String day,String type) {
        return  baseUrl + "a/runend/getRunDateDetail?type=" + day + "&value=" + type;
    }


    /**
     * 获取推荐
     * @param userId
     * @return
     */
    public String getRecommendUrl(String userId){
        return baseUrl +  "v1/recommend/list?userId=" + userId;
    }

    /**
     * 拼接绝对路径
     * @param path
     * @return
     */
    public String getAbsoluteUrl(String path){
        return baseUrl +  path;
    }

    /**拿到消息列表
     * @param type
     * @return
     */
    public String getAppMessageUrl(String type){
        return baseUrl + "a/appMessage/list?type="+type;
    }

    public String getAppFocusUrl(String type){
        return baseUrl + "v1/appFocus/list?status="+type;
    }

    /**拿到计划列表
     * @param userId
     * @return
     */
    public String getArticlePlanListUrl(String userId) {
        return baseUrl + "v1/articlePlan/list?num=" + userId;
    }
    /**拿到我的计划列表
     * @param userId
     * @param userId2
     * @return
     */
    public String getMyPlanUrl(String userId, String userId2) {
        return  baseUrl + "v1/articlePlan/myPlan?num=" + userId + "&userId=" + userId2;
    }

    public String getArticlePlanViewUrl(String planId, String userId) {
        return  baseUrl + "v1/articlePlan/view?planId=" + planId + "&userId=" + userId;
    }

    /**拿到专题列表
     * @param userId
     * @return
     */
    public String getArticleSpecialListUrl(String userId) {
        return  baseUrl + "v1/articleSpecial/list?num=" + userId;
    }
    /**拿到专题详情
     * @param specialId
     * @return
     */
    public String getArticleSpecialViewUrl(String specialId) {
        return  baseUrl + "v1/articleSpecial/view?specialId=" + specialId;
    }
    /**拿到某个直播种类
     * @param classId
     * @return
     */
    public String getLiveTypeUrl(String classId) {
        return baseUrl + "a/liveType/listByType?typeId=" + classId;
    }
    /**拿到文章种类
     * @param classId
     * @return
     */
    public String getArticleClassListUrl(String classId) {
        return baseUrl + "v1/articleClass/list?type=" +classId;
    }
    /**拿到文章列表
     * @param classId
     * @param classId1
     * @return
     */
    public String getArticleListByClassUrl(String classId, String classId1) {
        return baseUrl + "v1/article/listByClass?classId=" +classId+ "&type="+classId1;
    }
    /**获取体脂列表数据
     * @param type
     * @return
     */
    public String getFatListSlashUrl(String type) {
        return baseUrl + "/a/fat/getFatList?days=" + type;
    }
    /**拿到文章详情
     * @param specialId
     * @param userId
     * @return
     */
    public String getArticleViewUrl(String specialId, String userId) {
        return baseUrl + "v1/article/view?articleId=" +specialId+ "&userId="+userId;
    }

    public String getSpMessageViewUrl(String msg) {
        return baseUrl + "/a/spMessage/viewMessage?messageTypeId=" + msg;
    }
}
