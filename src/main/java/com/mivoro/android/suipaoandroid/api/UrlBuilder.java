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
     * @param phone
     * @return
     */
    public String getSmsUrl(String phone) {
        return baseUrl + "v1/sys/" + phone + "/sendSms";
    }

    /**获取体脂列表数据
     * @param days
     * @return
     */
    public String getFatListUrl(String days) {
        return baseUrl + "a/fat/getFatList?days=" + days;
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
     * @param type 类型：日、周、月、年
     * @param value 取值
     * @return
     */
    public String getRunDateDetailUrl(String type,String value) {
        return  baseUrl + "a/runend/getRunDateDetail?type=" + type + "&value=" + value;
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

    public String getAppFocusUrl(String status){
        return baseUrl + "v1/appFocus/list?status="+status;
    }

    /**拿到计划列表
     * @param num
     * @return
     */
    public String getArticlePlanListUrl(String num) {
        return baseUrl + "v1/articlePlan/list?num=" + num;
    }
    /**拿到我的计划列表
     * @param num
     * @param userId
     * @return
     */
    public String getMyPlanUrl(String num, String userId) {
        return  baseUrl + "v1/articlePlan/myPlan?num=" + num + "&userId=" + userId;
    }

    public String getArticlePlanViewUrl(String planId, String userId) {
        return  baseUrl + "v1/articlePlan/view?planId=" + planId + "&userId=" + userId;
    }

    /**拿到专题列表
     * @param num
     * @return
     */
    public String getArticleSpecialListUrl(String num) {
        return  baseUrl + "v1/articleSpecial/list?num=" + num;
    }
    /**拿到专题详情
     * @param specialId
     * @return
     */
    public String getArticleSpecialViewUrl(String specialId) {
        return  baseUrl + "v1/articleSpecial/view?specialId=" + specialId;
    }
    /**拿到某个直播种类
     * @param typeId
     * @return
     */
    public String getLiveTypeUrl(String typeId) {
        return baseUrl + "a/liveType/listByType?typeId=" + typeId;
    }
    /**拿到文章种类
     * @param type
     * @return
     */
    public String getArticleClassListUrl(String type) {
        return baseUrl + "v1/articleClass/list?type=" +type;
    }
    /**拿到文章列表
     * @param classId
     * @param type
     * @return
     */
    public String getArticleListByClassUrl(String classId, String type) {
        return baseUrl + "v1/article/listByClass?classId=" +classId+ "&type="+type;
    }
    /**获取体脂列表数据
     * @param days
     * @return
     */
    public String getFatListSlashUrl(String days) {
        return baseUrl + "/a/fat/getFatList?days=" + days;
    }
    /**拿到文章详情
     * @param articleId
     * @param userId
     * @return
     */
    public String getArticleViewUrl(String articleId, String userId) {
        return baseUrl + "v1/article/view?articleId=" +articleId+ "&userId="+userId;
    }

    public String getSpMessageViewUrl(String messageTypeId) {
        return baseUrl + "/a/spMessage/viewMessage?messageTypeId=" + messageTypeId;
    }
}
