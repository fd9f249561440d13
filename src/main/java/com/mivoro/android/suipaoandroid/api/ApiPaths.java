/*
 * Holds the server addresses and the relative endpoint paths used for requests. They are interface
 * constants, which Java makes public, static and final, so each is a compile-time string inlined
 * where it is used. Three base addresses come first. Two page links are built from the web base
 * and end in a query key. The rest are relative paths meant to be appended to a base.
 */
package com.mivoro.android.suipaoandroid.api;

public interface ApiPaths {


    /**
     * Ends with a slash, unlike wapBaseUrl, so relative paths without a leading slash can be
     * joined to it by plain concatenation.
     */
    String apiBaseUrl = "http://api.runner.example/";
    /**
     * Image host, kept apart from the API host and also ending with a slash.
     */
    String imgBaseUrl = "http://img.runner.example/";

    /**
     * Has no trailing slash, so the two page links below supply their own leading "/". Each link
     * ends in "=" and expects an id appended; for example, fatId 42 gives
     * "...reportBFRDetail.html?fatId=42".
     */
    String wapBaseUrl = "http://wap.runner.example";

    /**
     * 查看体脂详情
     */
    String reportFatDetailUrl = wapBaseUrl + "/html/reportBFRDetail.html?fatId=";

    /**
     * 图表总览
     */
    String chartTotalUrl = wapBaseUrl + "/html/chartTotal.html?userId=";



    /**
     * 登录
     */
    String loginPath = "login";

    /**
     * From here on, entries are bare paths with no host. The "a/" or "v1/" prefix is part of each
     * path.
     */
    String userInfo = "a/user/getUserInfo";
    //上传头像
    String uploadFile = "v1/file/uploadFile";
    //修改用户信息
    String modifyUser = "a/user/modifyUser";
    /**
     * Fat and run-end records, followed by the recharge list. Each constant is only a path, with
     * no query string.
     */
    String fatLast = "a/fat/getLast";
    String fatListPage = "a/fat/getListPage";
    String runendList = "a/runend/list";
    String rechargeList = "a/recharge/list";

    //订单生成并获取支付配置
    String orderToPay = "a/orderIn/toPay";
    //人跑机-获取单个网点信息
    String treadmillPoint = "v1/treadmillPoint/getPoint";
    //人跑机-展示所有跑步机信息
    String treadmillList = "v1/treadmillPoint/getTreadmills";
    //人跑机-搜索附近跑步机
    String treadmillSearch = "v1/treadmillPoint/searche";
    //订单列表
    String orderQueryPage = "/a/orderIn/queryPage";
    //消耗记录
    String costQuery = "a/cost/query";
    //人跑机-获取最新跑步记录
    String runendLast = "a/runend/getLast";
    //意见反馈
    String feedbackSave = "a/feedback/save";

    //启动消费接口
    String costStart = "a/cost/start";
    //停止跑步接口
    String costStop = "a/cost/stop";

    /**
     * Duration list; durationDefault below asks the same module for its default.
     */
    String durationList = "a/duration/list";

    ///检查消耗信息是否存在
    String costCheckStatus = "a/cost/checkStatus";

    /**
     * Message query, paired with appMessageView for a single message.
     */
    String appMessageQuery = "a/appMessage/query";

    //app 通知详情
    String appMessageView = "a/appMessage/view";
    //校验跑步机是否可用
    String treadmillPointCheck = "v1/treadmillPoint/check";
    //首页
    String userIndexV2 = "a/user/V2/index";

    /**
     * Run target; userTargetList below is the list form of the same module.
     */
    String userRunTarget = "a/user/runTarget";
    //获取体脂数据
    String fatByDate = "a/fat/getByDate";


    String userTargetList = "a/user/targetList";
    //默认时长
    String durationDefault = "a/duration/getDefault";

    //领取红包
    String redPacketGet = "a/redPacket/getRedPacket";

    /**
     * Red-packet conversion, beside redPacketGet and redPacketQuery in the same module.
     */
    String redPacketConvert = "a/redPacket/convert";
    //客户红包列表
    String redPacketQuery = "a/redPacket/query";
    //用户消息列表
    String appUserMessageList = "a/appUserMessage/list";
    //消息报名
    String appMessageEnroll = "a/appMessage/enroll";
    //用户消息详情
    String appUserMessageView = "/a/appUserMessage/view";

    //优惠券兑换
    String couponConvert = "/a/coupon/convert";

    //月卡列表
    String monthcartList = "a/appMonthcart/list";

    //月卡购买
    String monthcartBuy = "a/appMonthcart/buy";

    //课程列表
    String liveBookList = "a/liveBook/list";
    //收藏列表
    String liveCollectList = "a/liveCollect/list";
    //教练课程列表
    String coachVideoList = "a/coach/coachVideoList";
    /**
     * Holds the same string as userInfoAndWeekAlt. The two constants are independent, so editing
     * one leaves the other unchanged.
     */
    String userInfoAndWeek = "a/user/infoAndWeek";
    /**
     * Identical in value to liveBookList, so code using either name requests the same path.
     */
    String liveBookListAlt = "a/liveBook/list";
    /**
     * Uses the "a/" prefix, unlike treadmillPoint, treadmillList, treadmillSearch and
     * treadmillPointCheck, which use "v1/".
     */
    String treadmillLocalList = "a/treadmillPoint/localTreadmill";
    String liveBookSave = "a/liveBook/save";
    String liveRecordCoachList = "a/liveRecord/coachRecordList";
    //视频列表
    String basicsVideoItemList = "a/basicsVideo/videoList";
    //文章首页
    String articleIndex = "v1/article/index";
    /**
     * UrlBuilder.getSpMessageViewUrl builds the matching detail address with a messageTypeId
     * query.
     */
    String spMessageList = "a/spMessage/list";
    /**
     * Begins with "/", like orderQueryPage, appUserMessageView and couponConvert. Its joined form
     * therefore depends on whether the base it is appended to ends in a slash.
     */
    String treadmillFamilyAdd = "/a/treadmillFamily/add";
    /**
     * articleListAlt holds the same string.
     */
    String articleList = "v1/article/list";
    String articleView = "v1/article/view";
    String liveRecordList = "a/liveRecord/list";
    String basicsVideoList = "a/basicsVideo/list";
    String liveAttentionCoach = "a/liveAttention/coach";
    String liveAttentionRemove = "a/liveAttention/remove";

    String basicsVideoView = "a/basicsVideo/view";

    String liveAttentionRoomList = "a/liveAttention/coachRoomList";

    /**
     * Room and video collection each have an add path and a remove path: liveCollectRoom with
     * liveCollectRemoveRoom, and liveCollectVideo with liveCollectRemoveVideo.
     */
    String liveCollectRoom = "a/liveCollect/room";

    String liveCollectRemoveRoom = "a/liveCollect/removeRoom";
    String liveCollectVideo = "a/liveCollect/video";
    String liveCollectRemoveVideo = "a/liveCollect/removeVideo";

    String liveRoomIn = "a/liveRoom/roomIn";

    String liveRecordView = "a/liveRecord/view";

    String liveRoomPraise = "a/liveRoom/praise";

    String basicsVideoListByType = "a/basicsVideo/videoListByType";
    /**
     * The class list itself comes from UrlBuilder.getArticleClassListUrl, which adds a type query.
     */
    String articleClassRecommend = "v1/articleClass/recommend";
    String liveTypeList = "a/liveType/list";
    String articleListAlt = "v1/article/list";
    /**
     * UrlBuilder builds query-bearing forms of the special and plan lists with num and userId;
     * these bare paths carry no query.
     */
    String articleSpecialList = "v1/articleSpecial/list";
    String articlePlanList = "v1/articlePlan/list";
    String articlePlanMyPlan = "v1/articlePlan/myPlan";

    String userInfoAndWeekAlt = "a/user/infoAndWeek";
    /**
     * vipBuy below is the purchase path in the same module.
     */
    String vipList = "a/vip/list";
    /**
     * 会员购买
     */

    String vipBuy = "a/vip/buyVip";

    /**
     * Also under "a/" rather than "v1/", like treadmillLocalList.
     */
    String treadmillLoginTreadmill = "a/treadmillPoint/loginTreadmill";
}
