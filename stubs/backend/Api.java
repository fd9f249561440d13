package backend;

/*
 * Part of the stand-in for the app's backend server (see BackendServer): one method per endpoint
 * the app calls, each computing its answer from the state and the request. Errors are thrown as
 * ApiError (code, message); BackendServer wraps answers and errors in the envelope.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {

    /** Treadmill and session status codes, as the app's DeviceStatus/TreadmillStatus enums give them. */
    static final String IDLE = "1", BUSY = "2", OFFLINE = "3";

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Upload {
        final String filename;
        final byte[] data;

        Upload(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    static final class Req {
        final String path, auth;
        final Map<String, String> params;
        final Map<String, Upload> files;

        Req(String path, Map<String, String> params, Map<String, Upload> files, String auth) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.auth = auth;
        }
    }

    private static final Pattern SMS = Pattern.compile("v1/sys/([^/]+)/sendSms");

    private final State s;
    private final Req r;

    Api(State s, Req r) {
        this.s = s;
        this.r = r;
    }

    Object call() {
        s.expireSessions();
        Matcher m = SMS.matcher(r.path);
        if (m.matches()) {
            return sendSms(m.group(1));
        }
        switch (r.path) {
            // login / user
            case "login": return login();
            case "a/user/getUserInfo": return userInfo();
            case "a/user/modifyUser": return modifyUser();
            case "v1/file/uploadFile": return uploadFile();
            case "a/user/infoAndWeek": return infoAndWeek();
            case "a/user/runTarget": return runTarget();
            case "a/user/targetList": return targetList();
            case "v1/recommend/list": userOf(p("userId")); return new JsonArray(); // nothing writes recommendations
            // points and treadmills
            case "v1/treadmillPoint/getPoint": return points(null);
            case "a/treadmillPoint/localTreadmill": return nearestPoint();
            case "v1/treadmillPoint/getTreadmills": return treadmills();
            case "v1/treadmillPoint/searche": return points(p("key"));
            case "v1/treadmillPoint/check": return check();
            case "a/treadmillPoint/loginTreadmill": user().loggedTreadmill = treadmill().get("sn").getAsString(); return null;
            case "a/treadmillFamily/add": user().family.add(p("userId") + ":" + treadmill().get("sn").getAsString()); return null;
            // running
            case "a/duration/getDefault": return s.seed.get("defaultDuration");
            case "a/duration/list": return s.seed.get("durations");
            case "a/cost/start": return costStart();
            case "a/cost/stop": return costStop();
            case "a/cost/checkStatus": return checkStatus();
            case "a/cost/query": return page(user().costs);
            // money
            case "a/recharge/list": return s.seed.get("recharges");
            case "a/orderIn/toPay": return toPay();
            case "a/orderIn/queryPage": return paidOrders();
            case "a/appMonthcart/list": return s.seed.get("monthCards");
            case "a/appMonthcart/buy": return buyMonthCard();
            case "a/vip/list": return s.seed.get("vips");
            case "a/vip/buyVip": return buyVip();
            case "a/redPacket/getRedPacket": return State.num(unusedPackets(user()));
            case "a/redPacket/convert": return convertPackets();
            case "a/redPacket/query": return page(user().packets);
            case "a/coupon/convert": return convertCoupon();
            // messages
            case "a/appMessage/list": return appMessages();
            case "a/appMessage/view": return appMessage(need("appMessages", p("appMessageId"), "消息不存在"), null);
            case "a/appMessage/enroll": return enroll();
            case "a/appUserMessage/list": return userMessages();
            case "a/appUserMessage/view": return userMessage();
            case "a/spMessage/list": return messageTypes();
            case "a/spMessage/viewMessage": return messagesOfType();
            // body fat
            case "a/fat/getFatList": return fatList();
            case "a/fat/getByDate": return fatByDate();
            case "a/fat/getListPage": return fatPage();
            // run records
            case "a/runend/getLast": return lastRun();
            case "a/runend/list": return page(user().runs);
            case "a/runend/getRunDate": return runTotals(null);
            case "a/runend/getRunDateDetail": return runTotals(p("value"));
            // live courses, playbacks, videos, coaches
            case "a/liveBook/list": return courses();
            case "a/liveBook/save": return book();
            case "a/liveRoom/roomIn": return room(roomByNum(), optUser());
            case "a/liveRoom/praise": return praise();
            case "a/liveRecord/list": return records();
            case "a/liveRecord/view": return videoInfo(record(p("recordId")), optUser());
            case "a/liveRecord/coachRecordList": return coaches(null);
            case "a/liveType/list": return s.seed.get("liveTypes");
            case "a/liveType/listByType": return recordsOfType();
            case "a/basicsVideo/list": return videos();
            case "a/basicsVideo/view": return videoInfo(need("videos", p("videoId"), "视频不存在"), optUser());
            case "a/basicsVideo/videoList": return videoTypes(null);
            case "a/basicsVideo/videoListByType": return videoTypes(p("typeId"));
            case "a/coach/coachVideoList": return coach();
            case "a/liveAttention/coach": return follow(true);
            case "a/liveAttention/remove": return follow(false);
            case "a/liveAttention/coachRoomList": return coaches(user());
            case "a/liveCollect/room": return collect(p("recordId"), true, true);
            case "a/liveCollect/removeRoom": return collect(p("recordId"), true, false);
            case "a/liveCollect/video": return collect(p("videoId"), false, true);
            case "a/liveCollect/removeVideo": return collect(p("videoId"), false, false);
            // articles, plans, specials
            case "v1/article/list": return articles("1", "");
            case "v1/article/view": return article();
            case "v1/article/listByClass": return articles(p("type"), p("classId"));
            case "v1/articleClass/list": return articleClasses();
            case "v1/articleClass/recommend": return recommendedClasses();
            case "v1/articlePlan/list": return plans(null);
            case "v1/articlePlan/myPlan": return plans(userOf(p("userId")));
            case "v1/articlePlan/view": return plan();
            case "v1/articleSpecial/list": return specials();
            case "v1/articleSpecial/view": return special();
            // feedback, ads
            case "a/feedback/save": return feedback();
            case "v1/appFocus/list": return s.ads;
            default: throw new ApiError(404, "接口不存在: " + r.path);
        }
    }

    // ---- login / user ----

    private Object sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw err("手机号格式不正确");
        }
        s.smsCodes.put(phone, String.format("%06d", s.random.nextInt(1000000)));
        return null;
    }

    private Object login() {
        String phone = p("userName"), sent = s.smsCodes.get(phone);
        if (sent == null) {
            throw err("请先获取验证码");
        }
        if (!sent.equals(p("code"))) {
            throw err("验证码错误");
        }
        return s.login(phone).token;
    }

    private Object userInfo() {
        State.User u = user();
        JsonObject i = u.info;
        i.addProperty("monthcart_able", s.active(i, "monthcart_end_date") ? 1 : 0);
        i.addProperty("vipFlag", s.active(i, "vipEndDate") ? 1 : 0);
        i.addProperty("monthcartLongestTime", longestStreak(u));
        String birthday = State.str(i, "birthday");
        if (birthday != null && birthday.matches("\\d{4}-.*")) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(s.now());
            i.addProperty("age", c.get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4)));
        }
        return i;
    }

    private Object modifyUser() {
        JsonObject i = user().info;
        for (String k : new String[]{"nickname", "birthday", "height", "weight", "addrDetail", "idiograph", "headImg",
                "name", "idCard", "pushToken", "source"}) {
            // an empty nickname keeps the old one (the app shows the old name after such a save)
            if (r.params.containsKey(k) && !(k.equals("nickname") && p(k).isEmpty())) {
                i.addProperty(k, p(k));
            }
        }
        for (String k : new String[]{"sex", "age", "province", "city", "area", "status", "deposit", "insuranceStatus"}) {
            if (!p(k).isEmpty()) {
                i.addProperty(k, intParam(k));
            }
        }
        // height is kept in whole centimetres (the profile screen reads it as an int; the ruler sends "175.0")
        if (p("height").matches("\\d+(\\.\\d+)?")) {
            i.addProperty("height", String.valueOf(Math.round(Double.parseDouble(p("height")))));
        }
        return null;
    }

    private Object uploadFile() {
        Upload f = r.files.get("file");
        if (f == null || f.data.length == 0) {
            throw err("请选择文件");
        }
        int dot = f.filename.lastIndexOf('.');
        String path = "upload/" + UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? ".png" : f.filename.substring(dot));
        s.files.put(path, f.data);
        return path;
    }

    private Object infoAndWeek() {
        State.User u = user();
        long week = State.startOfWeek(s.now());
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id());
        o.addProperty("userId", u.id());
        int[] total = new int[4], inWeek = new int[4];
        Set<String> days = new HashSet<>();
        for (JsonObject run : u.runs) {
            add(total, run);
            if (run.get("end").getAsLong() >= week) {
                add(inWeek, run);
            }
            days.add(State.day(run.get("end").getAsLong()));
        }
        String[] keys = {"Duration", "Mileage", "Step", "Cal"};
        for (int k = 0; k < 4; k++) {
            o.addProperty("total" + keys[k], total[k]);
            o.addProperty("week" + keys[k], inWeek[k]);
        }
        if (!u.runs.isEmpty()) {
            JsonObject last = u.runs.get(0);
            o.add("lastDuration", last.get("duration"));
            o.add("lastMileage", last.get("totlaMileage"));
            o.add("lastStep", last.get("step"));
            o.add("lastCal", last.get("cal"));
            o.add("lastStartTime", last.get("startTime"));
            o.add("lastEndTime", last.get("endTime"));
        }
        if (!u.fats.isEmpty()) {
            JsonObject fat = u.fats.get(0);
            o.add("lastBasalMetabolism", fat.get("basalMetabolism"));
            o.add("lastFatRate", fat.get("fatRate"));
            o.add("lastBmi", fat.get("bmi"));
            o.add("lastBodyScore", fat.get("bodyScore"));
        }
        o.addProperty("useNum", u.runs.size());
        o.addProperty("useDuration", total[0]);
        o.addProperty("runDays", days.size());
        o.addProperty("target", targetOf(u, week));
        double recharge = 0, cost = 0, gift = 0;
        for (JsonObject order : u.orders) {
            recharge += order.get("paid").getAsBoolean() && order.has("credit") ? order.get("credit").getAsDouble() : 0;
        }
        for (JsonObject c : u.costs) {
            cost += c.get("costPrice").getAsDouble();
        }
        for (JsonObject p : u.packets) {
            gift += p.get("status").getAsInt() == 2 ? p.get("money").getAsDouble() : 0;
        }
        o.add("totalRecharge", State.num(recharge));
        o.add("totalCost", State.num(cost));
        o.add("totalGitft", State.num(gift));
        return o;
    }

    private static void add(int[] sums, JsonObject run) {
        sums[0] += run.get("duration").getAsInt();
        sums[1] += run.get("totlaMileage").getAsInt();
        sums[2] += run.get("step").getAsInt();
        sums[3] += run.get("cal").getAsInt();
    }

    private Object runTarget() {
        user().targets.put(State.startOfWeek(s.now()), intParam("runTarget"));
        return null;
    }

    private int targetOf(State.User u, long weekStart) {
        Map.Entry<Long, Integer> e = u.targets.floorEntry(weekStart);
        return e == null ? 0 : e.getValue();
    }

    /** Weekly targets, newest week first, from the first week with a target. */
    private Object targetList() {
        State.User u = user();
        JsonArray list = new JsonArray();
        for (long w = State.startOfWeek(s.now()); !u.targets.isEmpty() && w >= u.targets.firstKey();
             w = State.startOfWeek(w - State.DAY)) {
            int complete = 0;
            for (JsonObject run : u.runs) {
                long end = run.get("end").getAsLong();
                complete += end >= w && end < w + 7 * State.DAY ? run.get("duration").getAsInt() : 0;
            }
            JsonObject o = new JsonObject();
            o.addProperty("startDate", State.fmt(w));
            o.addProperty("endDate", State.fmt(w + 7 * State.DAY - 1000));
            o.addProperty("target", targetOf(u, w));
            o.addProperty("complete", complete);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("runTarget", list);
        return o;
    }

    /** Most days run one after another. */
    private int longestStreak(State.User u) {
        TreeSet<Long> days = new TreeSet<>();
        for (JsonObject run : u.runs) {
            days.add(State.startOfDay(run.get("end").getAsLong()) / State.DAY);
        }
        int best = 0, streak = 0;
        long prev = Long.MIN_VALUE;
        for (long d : days) {
            streak = d == prev + 1 ? streak + 1 : 1;
            best = Math.max(best, streak);
            prev = d;
        }
        return best;
    }

    // ---- points and treadmills ----

    /** Points sorted by distance from (lng, lat); with a key, only those whose name or address holds it. */
    private JsonArray points(String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : s.list("points")) {
            if (key == null || State.str(p, "pointName").contains(key) || State.str(p, "pointAddr").contains(key)) {
                found.add(point(p));
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble());
            }
        });
        JsonArray out = new JsonArray();
        for (JsonObject p : found) {
            out.add(p);
        }
        return out;
    }

    private Object nearestPoint() {
        JsonArray all = points(null);
        return all.size() == 0 ? null : all.get(0);
    }

    private JsonObject point(JsonObject p) {
        JsonObject o = new JsonObject();
        int usable = 0;
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("treadmills")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        JsonArray machines = p.getAsJsonArray("treadmills");
        for (JsonElement t : machines) {
            usable += IDLE.equals(State.str(t.getAsJsonObject(), "status")) ? 1 : 0;
        }
        o.addProperty("treadmillNum", String.valueOf(machines.size()));
        o.addProperty("useableTreadmill", String.valueOf(usable));
        double lat1 = State.toDouble(p("lat"), Double.NaN), lng1 = State.toDouble(p("lng"), Double.NaN);
        double lat2 = State.toDouble(State.str(p, "pointLat"), 0), lng2 = State.toDouble(State.str(p, "pointLng"), 0);
        double d = 0;
        if (!Double.isNaN(lat1) && !Double.isNaN(lng1)) { // haversine, metres
            double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                    * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
            d = Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
        }
        o.add("distance", State.num(d));
        return o;
    }

    private Object treadmills() {
        JsonObject p = need("points", p("pointId"), "点位不存在");
        JsonArray out = new JsonArray();
        for (JsonElement t : p.getAsJsonArray("treadmills")) {
            out.add(pick(t.getAsJsonObject(), "sn", "status"));
        }
        return out;
    }

    private JsonObject treadmill() {
        JsonObject t = s.treadmill(p("sn"));
        if (t == null) {
            throw err("跑步机不存在");
        }
        return t;
    }

    /** The treadmill's type; a busy or offline treadmill answers its status code as the message. */
    private Object check() {
        JsonObject t = treadmill();
        String status = State.str(t, "status");
        if (!IDLE.equals(status)) {
            throw err(status);
        }
        return pick(t, "type");
    }

    // ---- running ----

    private Object costStart() {
        State.User u = user();
        JsonObject t = treadmill(), session = u.session;
        String sn = State.str(t, "sn");
        JsonObject d = s.seed.getAsJsonObject("defaultDuration");
        if (!d.get("id").getAsString().equals(p("durationId"))) {
            d = need("durations", p("durationId"), "请选择时长");
        }
        if (session != null && !sn.equals(State.str(session, "sn"))) {
            throw err("您有正在使用的跑步机");
        }
        if (OFFLINE.equals(State.str(t, "status"))) {
            throw err("跑步机离线");
        }
        if (session == null && BUSY.equals(State.str(t, "status"))) {
            throw err("跑步机正在使用");
        }
        boolean card = s.active(u.info, "monthcart_end_date");
        double price = card ? 0 : State.toDouble(State.str(d, "price"), 0);
        int timeLong = d.get("timeLong").getAsInt();
        if (u.info.get("money").getAsDouble() < price) {
            throw err("余额不足");
        }
        s.charge(u, price, "1", card ? "月卡" : timeLong + "分钟", timeLong, sn);
        if (session == null) {
            session = new JsonObject();
            session.addProperty("sn", sn);
            session.addProperty("pointName", State.str(s.pointOf(sn), "pointName"));
            session.addProperty("treadmillType", State.str(t, "type"));
            session.addProperty("start", s.now());
            session.addProperty("startTime", State.fmt(s.now()));
            session.addProperty("duration", 0);
            session.addProperty("costMoney", 0);
            u.session = session;
            t.addProperty("status", BUSY);
        }
        session.addProperty("duration", session.get("duration").getAsInt() + timeLong);
        session.addProperty("costMoney", session.get("costMoney").getAsDouble() + price);
        return null;
    }

    private Object costStop() {
        State.User u = user();
        if (u.session == null) {
            throw err("不在使用状态");
        }
        s.finish(u, s.now());
        return null;
    }

    private Object checkStatus() {
        JsonObject session = user().session, o = new JsonObject();
        o.addProperty("status", session == null ? IDLE : BUSY);
        o.addProperty("restTime", session == null ? 0 : Math.max(0, (s.sessionEnd(session) - s.now()) / 1000));
        if (session != null) {
            for (String k : new String[]{"startTime", "sn", "treadmillType", "duration", "pointName"}) {
                o.add(k, session.get(k));
            }
        }
        return o;
    }

    // ---- money ----

    /** Records a pending order and answers what the pay SDK needs; nothing is credited until it is paid. */
    private Object toPay() {
        State.User u = user();
        String payType = p("payType"), flag = p("payFlag"), id = p("rechargeId");
        if (!payType.equals("1") && !payType.equals("2")) {
            throw err("不支持的支付方式");
        }
        JsonObject order = new JsonObject();
        double price;
        if (flag.equals("1") && !id.isEmpty()) {
            JsonObject item = need("recharges", id, "充值项不存在");
            price = item.get("recharge").getAsDouble();
            order.add("credit", State.num(price + item.get("reward").getAsDouble()));
            order.addProperty("payModel", "余额充值");
        } else if (flag.equals("1")) {
            price = State.toDouble(p("price"), 0);
            order.add("credit", State.num(price));
            order.addProperty("payModel", "余额充值");
        } else if (flag.equals("4")) {
            price = need("monthCards", id, "月卡不存在").get("price").getAsDouble();
            order.addProperty("payModel", "购买月卡");
        } else if (flag.equals("5")) {
            price = need("vips", id, "VIP套餐不存在").get("sale").getAsDouble();
            order.addProperty("payModel", "购买VIP");
        } else {
            throw err("未知的支付用途");
        }
        if (price <= 0) {
            throw err("金额错误");
        }
        String orderNo = "SP" + s.now() + (++s.seq);
        order.addProperty("orderNo", orderNo);
        order.addProperty("payType", Integer.parseInt(payType));
        order.addProperty("payFlag", flag);
        order.addProperty("rechargeId", id);
        order.add("price", State.num(price));
        order.addProperty("updateDate", State.fmt(s.now()));
        order.addProperty("paid", false);
        u.orders.add(0, order);
        if (payType.equals("1")) {
            return "out_trade_no=" + orderNo + "&total_amount=" + State.num(price) + "&subject=" + State.str(order, "payModel");
        }
        JsonObject wx = new JsonObject();
        wx.addProperty("partnerid", "stand-in");
        wx.addProperty("prepayid", orderNo);
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", String.valueOf(s.now() / 1000));
        wx.addProperty("sign", Integer.toHexString((orderNo + price).hashCode()));
        return wx;
    }

    private Object paidOrders() {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : user().orders) {
            if (o.get("paid").getAsBoolean()) {
                paid.add(o);
            }
        }
        return page(paid);
    }

    private Object buyMonthCard() {
        State.User u = user();
        JsonObject card = need("monthCards", p("appMonthcartId"), "月卡不存在");
        double price = card.get("price").getAsDouble();
        if (u.info.get("money").getAsDouble() < price) {
            throw err("余额不足");
        }
        s.charge(u, price, "2", "月卡" + card.get("timeSpan").getAsInt() + "个月", 0, "");
        s.addMonthCard(u, card);
        return null;
    }

    private Object buyVip() {
        State.User u = user();
        JsonObject vip = need("vips", p("vipId"), "VIP套餐不存在");
        double sale = vip.get("sale").getAsDouble();
        if (u.info.get("money").getAsDouble() < sale) {
            throw err("余额不足");
        }
        s.charge(u, sale, "3", "VIP" + vip.get("duration").getAsInt() + "天", 0, p("sn"));
        s.addVip(u, vip);
        return null;
    }

    private double unusedPackets(State.User u) {
        double sum = 0;
        for (JsonObject p : u.packets) {
            sum += p.get("status").getAsInt() == 1 ? p.get("money").getAsDouble() : 0;
        }
        return sum;
    }

    private Object convertPackets() {
        State.User u = user();
        double sum = unusedPackets(u);
        if (sum <= 0) {
            throw err("没有可兑换的红包");
        }
        for (JsonObject p : u.packets) {
            p.addProperty("status", 2);
        }
        s.addMoney(u, sum);
        return null;
    }

    /** A gift code (each usable once) becomes an unused red packet. */
    private Object convertCoupon() {
        State.User u = user();
        if (p("couponNum").trim().isEmpty()) {
            throw err("请输入兑换码");
        }
        for (JsonObject c : s.list("coupons")) {
            if (State.str(c, "couponNum").equalsIgnoreCase(p("couponNum"))) {
                if (c.has("usedBy")) {
                    throw err("兑换码已使用");
                }
                c.addProperty("usedBy", u.id());
                JsonObject packet = new JsonObject();
                packet.addProperty("status", 1);
                packet.add("money", c.get("money"));
                packet.add("redPacketName", c.get("name"));
                packet.addProperty("createDate", State.fmt(s.now()));
                u.packets.add(0, packet);
                return null;
            }
        }
        throw err("兑换码无效");
    }

    // ---- messages ----

    private Object appMessages() {
        State.User u = optUser();
        JsonArray out = new JsonArray();
        for (JsonObject m : s.list("appMessages")) {
            if (p("type").isEmpty() || p("type").equals(State.str(m, "type"))) {
                JsonObject o = pick(m, "id", "title", "type", "coverPhoto", "summary", "createDate");
                o.addProperty("status", statusOf(m, u));
                out.add(o);
            }
        }
        return out;
    }

    private int statusOf(JsonObject message, State.User u) {
        return enrolmentOf(u, State.str(message, "id")) != null ? 2 : message.get("status").getAsInt();
    }

    private JsonObject enrolmentOf(State.User u, String messageId) {
        for (JsonObject e : u == null ? new ArrayList<JsonObject>() : u.enrolments) {
            if (State.str(e, "messageId").equals(messageId)) {
                return e;
            }
        }
        return null;
    }

    private JsonObject appMessage(JsonObject m, JsonObject enrolment) {
        JsonObject o = pick(m, "content", "type");
        if (enrolment != null) {
            o.addProperty("type", 2);
            o.add("status", enrolment.get("status"));
        } else {
            o.addProperty("status", statusOf(m, optUser()));
        }
        return o;
    }

    private Object enroll() {
        State.User u = user();
        JsonObject m = need("appMessages", p("messageId"), "活动不存在");
        if (m.get("type").getAsInt() != 1) {
            throw err("该消息不能报名");
        }
        if (enrolmentOf(u, State.str(m, "id")) != null) {
            throw err("已报名");
        }
        if (State.parse(State.str(m, "endDate")) < s.now()) {
            throw err("活动已结束");
        }
        JsonObject e = new JsonObject();
        e.addProperty("id", "um" + (++s.seq));
        e.add("messageId", m.get("id"));
        e.addProperty("status", 1); // new: counted on the message badge until the user opens it
        u.enrolments.add(0, e);
        return pick(e, "id");
    }

    private Object userMessages() {
        JsonArray out = new JsonArray();
        for (JsonObject e : user().enrolments) {
            JsonObject o = pick(s.find("appMessages", State.str(e, "messageId")), "title", "coverPhoto", "startDate", "endDate");
            o.add("id", e.get("id"));
            o.addProperty("type", 2);
            o.add("status", e.get("status"));
            out.add(o);
        }
        return out;
    }

    private Object userMessage() {
        for (JsonObject e : user().enrolments) {
            if (State.str(e, "id").equals(p("appUserMessageId"))) {
                if (e.get("status").getAsInt() == 1) {
                    e.addProperty("status", 2);
                }
                return appMessage(s.find("appMessages", State.str(e, "messageId")), e);
            }
        }
        throw err("消息不存在");
    }

    private Object messageTypes() {
        State.User u = user();
        JsonArray out = new JsonArray();
        for (JsonObject t : s.list("messageTypes")) {
            JsonObject o = pick(t, "id", "typeName", "typeIcon");
            JsonArray msgs = t.getAsJsonArray("messages");
            JsonObject last = null;
            for (JsonElement m : msgs) {
                if (last == null || m.getAsJsonObject().get("sendDate").getAsLong() > last.get("sendDate").getAsLong()) {
                    last = m.getAsJsonObject();
                }
            }
            if (last != null) {
                o.add("lastMessageTitle", last.get("titile"));
                o.add("lastMessageSendDate", last.get("sendDate"));
            }
            o.addProperty("unread", u.readTypes.contains(State.str(t, "id")) ? 0 : msgs.size());
            out.add(o);
        }
        return out;
    }

    private Object messagesOfType() {
        State.User u = user();
        JsonObject t = need("messageTypes", p("messageTypeId"), "消息类型不存在");
        u.readTypes.add(State.str(t, "id"));
        JsonArray list = new JsonArray();
        for (JsonElement m : t.getAsJsonArray("messages")) {
            list.add(pick(m.getAsJsonObject(), "titile", "coverImg", "content"));
        }
        JsonObject o = new JsonObject();
        o.add("spMessages", list);
        return o;
    }

    // ---- body fat ----

    /** The last N measurements, newest first (the trend draws item 0 at the right; mine reverses them). */
    private Object fatList() {
        State.User u = user();
        int n = p("days").isEmpty() ? 5 : intParam("days");
        JsonArray out = new JsonArray();
        for (int k = 0; k < Math.min(n, u.fats.size()); k++) {
            JsonObject f = u.fats.get(k), o = new JsonObject();
            o.add("fat_rate", f.get("fatRate"));
            o.add("body_score", f.get("bodyScore"));
            o.add("muscle", f.get("muscle"));
            o.add("basalMetabolism", f.get("basalMetabolism"));
            o.add("bmi", f.get("bmi"));
            o.addProperty("days", State.str(f, "createDate").substring(0, 10));
            out.add(o);
        }
        return out;
    }

    private Object fatByDate() {
        JsonArray out = new JsonArray();
        for (JsonObject f : user().fats) {
            if (State.str(f, "createDate").startsWith(p("fatDate"))) {
                out.add(pick(f, "createDate", "fatRate", "basalMetabolism"));
            }
        }
        return out;
    }

    private Object fatPage() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : user().fats) {
            list.add(pick(f, "id", "createDate", "fatRate", "basalMetabolism"));
        }
        return page(list);
    }

    // ---- run records ----

    private Object lastRun() {
        State.User u = user();
        return u.runs.isEmpty() ? null
                : pick(u.runs.get(0), "costMoney", "totlaMileage", "step", "cal", "duration", "startTime", "endTime", "speed");
    }

    /**
     * Run totals by period (type day, week or month), newest first; with a period value, that
     * period's totals by day.
     */
    private Object runTotals(String value) {
        String type = p("type");
        if (!type.equals("day") && !type.equals("week") && !type.equals("month")) {
            throw err("type 须为 day、week 或 month");
        }
        Map<String, int[]> sums = new LinkedHashMap<>();
        for (JsonObject run : user().runs) {
            long end = run.get("end").getAsLong();
            String key = periodOf(type, end);
            if (value != null) {
                if (!key.equals(value)) {
                    continue;
                }
                key = State.day(end);
            }
            if (!sums.containsKey(key)) {
                sums.put(key, new int[4]);
            }
            add(sums.get(key), run);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, int[]> e : sums.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("d", e.getKey());
            o.addProperty("duration", e.getValue()[0]);
            o.addProperty("totla_mileage", e.getValue()[1]);
            o.addProperty("step", e.getValue()[2]);
            o.addProperty("cal", e.getValue()[3]);
            out.add(o);
        }
        return out;
    }

    /** Period key: day yyyy-MM-dd, week yyyy-ww (the default calendar's week, as the app reads it), month yyyy-MM. */
    private static String periodOf(String type, long t) {
        if (type.equals("week")) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(t);
            return String.format("%d-%02d", c.getWeekYear(), c.get(Calendar.WEEK_OF_YEAR));
        }
        return type.equals("day") ? State.day(t) : State.day(t).substring(0, 7);
    }

    // ---- live courses, playbacks, videos, coaches ----

    private Object courses() {
        State.User u = optUser();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.list("courses")) {
            if (State.parse(State.str(c, "endDate")) > s.now()) {
                JsonObject o = pick(c, "id", "roomNum", "picture", "title", "application", "startDate", "endDate", "userNum");
                JsonObject coach = s.find("coaches", State.str(c, "coachId"));
                o.add("coachName", coach.get("coachName"));
                o.add("headPhoto", coach.get("headPhoto"));
                o.addProperty("status", u != null && u.booked.contains(State.str(c, "id")) ? 2 : 1);
                list.add(o);
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return State.str(a, "startDate").compareTo(State.str(b, "startDate"));
            }
        });
        return toArray(list);
    }

    private Object book() {
        State.User u = user();
        JsonObject c = need("courses", p("bookId"), "课程不存在");
        if (!u.booked.add(State.str(c, "id"))) {
            throw err("已预约");
        }
        c.addProperty("userNum", c.get("userNum").getAsInt() + 1);
        return null;
    }

    private JsonObject roomByNum() {
        for (JsonObject room : s.list("rooms")) {
            if (State.str(room, "roomNum").equals(p("roomNum"))) {
                return room;
            }
        }
        throw err("直播间不存在");
    }

    private Object room(JsonObject room, State.User u) {
        JsonObject o = pick(room, "id", "roomNum", "headline", "coachId", "praiseNum");
        o.addProperty("address", s.media(State.str(room, "address")));
        addCoach(o, State.str(room, "coachId"), u);
        o.addProperty("collectStatus", u != null && u.collects.contains(State.str(room, "id")) ? 1 : 2);
        return o;
    }

    private Object praise() {
        JsonObject room = roomByNum();
        room.addProperty("praiseNum", room.get("praiseNum").getAsInt() + 1);
        return pick(room, "praiseNum");
    }

    /** Adds the coach's name, photo, description and whether the user follows them. */
    private void addCoach(JsonObject o, String coachId, State.User u) {
        JsonObject coach = s.find("coaches", coachId);
        o.add("coachName", coach.get("coachName"));
        o.addProperty("headPhoto", s.media(State.str(coach, "headPhoto")));
        o.add("description", coach.get("description"));
        o.addProperty("attentionStatus", u != null && u.follows.contains(coachId) ? 1 : 2);
    }

    private JsonObject record(String idOrRoomNum) {
        for (JsonObject rec : s.list("records")) {
            if (State.str(rec, "id").equals(idOrRoomNum) || State.str(rec, "roomNum").equals(idOrRoomNum)) {
                return rec;
            }
        }
        throw err("回放不存在");
    }

    /** A playback record as the lists show it (status 1 = record). */
    private JsonObject recordItem(JsonObject rec, State.User u) {
        JsonObject o = pick(rec, "id", "roomNum", "roomName", "typeId", "coachId", "picture", "headline", "describe",
                "needVip", "liveDuration", "playBackTime", "praiseNum", "userNum");
        imageUrls(o, "picture");
        o.addProperty("replayUrl", s.media(State.str(rec, "replayUrl")));
        o.addProperty("address", s.media(State.str(rec, "replayUrl")));
        o.addProperty("status", 1);
        o.addProperty("collectStatus", u != null && u.collects.contains(State.str(rec, "id")) ? 1 : 2);
        o.addProperty("attentionStatus", u != null && u.follows.contains(State.str(rec, "coachId")) ? 1 : 2);
        return o;
    }

    /** type 1: all playbacks; type 2: the ones the user collected. */
    private Object records() {
        State.User u = p("type").equals("2") ? user() : optUser();
        JsonArray out = new JsonArray();
        for (JsonObject rec : s.list("records")) {
            if (!p("type").equals("2") || u.collects.contains(State.str(rec, "id"))) {
                out.add(recordItem(rec, u));
            }
        }
        return out;
    }

    private Object recordsOfType() {
        String typeId = p("typeId");
        JsonObject o = typeId.isEmpty() ? new JsonObject() : pick(need("liveTypes", typeId, "分类不存在"), "id", "typeName");
        State.User u = optUser();
        JsonArray list = new JsonArray();
        for (JsonObject rec : s.list("records")) {
            if (typeId.isEmpty() || typeId.equals(State.str(rec, "typeId"))) {
                list.add(recordItem(rec, u));
            }
        }
        o.addProperty("status", 1);
        o.add("liveRecords", list);
        return o;
    }

    /** A playback or a video in detail, with the user's collect and follow flags. */
    private Object videoInfo(JsonObject v, State.User u) {
        JsonObject o = pick(v, "id", "coachId", "describe", "result", "application", "liveMoveResolves");
        addCoach(o, State.str(v, "coachId"), u);
        o.addProperty("collectStatus", u != null && u.collects.contains(State.str(v, "id")) ? 1 : 2);
        return o;
    }

    /** A video as the lists show it (status 2 = video): a basic video or a video article. */
    private JsonObject videoItem(JsonObject v) {
        JsonObject o = pick(v, "id", "title", "coverImg", "explain", "describe", "duration", "needVip", "application");
        o.addProperty("source", s.media(State.str(v, "source")));
        o.addProperty("status", 2);
        if (v.has("typeId")) {
            o.add("typeName", s.find("videoTypes", State.str(v, "typeId")).get("typeName"));
        }
        return o;
    }

    /** type 1: all basic videos; type 3: the videos the user collected. */
    private Object videos() {
        JsonArray out = new JsonArray();
        if (p("type").equals("3")) {
            State.User u = user();
            for (String key : new String[]{"videos", "articles"}) {
                for (JsonObject v : s.list(key)) {
                    if (u.collects.contains(State.str(v, "id"))) {
                        out.add(videoItem(v));
                    }
                }
            }
            return out;
        }
        for (JsonObject v : s.list("videos")) {
            out.add(videoItem(v));
        }
        return out;
    }

    /** Video types with their basic videos; with a type id, that type's videos. */
    private Object videoTypes(String typeId) {
        State.User u = optUser();
        JsonArray out = new JsonArray();
        for (JsonObject t : s.list("videoTypes")) {
            if (typeId != null && !typeId.equals(State.str(t, "id"))) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonObject v : s.list("videos")) {
                if (State.str(t, "id").equals(State.str(v, "typeId"))) {
                    JsonObject o = pick(v, "id", "title", "application", "duration");
                    o.add("picture", v.get("coverImg"));
                    o.addProperty("address", s.media(State.str(v, "source")));
                    o.addProperty("collectStatus", u != null && u.collects.contains(State.str(v, "id")) ? 1 : 2);
                    o.addProperty("attentionStatus", u != null && u.follows.contains(State.str(v, "coachId")) ? 1 : 2);
                    list.add(o);
                }
            }
            JsonObject o = pick(t, "id", "typeName");
            o.add("basicsVideos", list);
            if (typeId != null) {
                return o;
            }
            out.add(o);
        }
        if (typeId != null) {
            throw err("分类不存在");
        }
        return out;
    }

    /** Coaches with their playbacks: all of them, or those the user follows. */
    private Object coaches(State.User follower) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.list("coaches")) {
            if (follower == null || follower.follows.contains(State.str(c, "id"))) {
                JsonObject o = pick(c, "id", "coachName", "headPhoto");
                o.add("liveRecords", recordsOf(State.str(c, "id")));
                out.add(o);
            }
        }
        return out;
    }

    private JsonArray recordsOf(String coachId) {
        State.User u = optUser();
        JsonArray list = new JsonArray();
        for (JsonObject rec : s.list("records")) {
            if (coachId.equals(State.str(rec, "coachId"))) {
                list.add(recordItem(rec, u));
            }
        }
        return list;
    }

    private Object coach() {
        JsonObject c = need("coaches", p("coachId"), "教练不存在");
        JsonObject o = pick(c, "headPhoto", "coachName", "description");
        o.add("liveRecords", recordsOf(State.str(c, "id")));
        return o;
    }

    private Object follow(boolean on) {
        State.User u = user();
        JsonObject c = need("coaches", p("coachId"), "教练不存在");
        if (on) {
            u.follows.add(State.str(c, "id"));
        } else {
            u.follows.remove(State.str(c, "id"));
        }
        return pick(c, "id");
    }

    /** Collects (or drops) a room or playback, or a video or video article. */
    private Object collect(String id, boolean roomOrRecord, boolean on) {
        State.User u = user();
        boolean known = false;
        for (String key : roomOrRecord ? new String[]{"rooms", "records"} : new String[]{"videos", "articles"}) {
            known |= s.find(key, id) != null;
        }
        if (!known) {
            throw err(roomOrRecord ? "直播或回放不存在" : "视频不存在");
        }
        if (on) {
            u.collects.add(id);
        } else {
            u.collects.remove(id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    // ---- articles, plans, specials ----

    /**
     * An article as lists show it (type 1 article, 2 video); in plan and special details an
     * article is type 3 (the app reads 1 and 2 as video there).
     */
    private JsonObject articleItem(JsonObject a, boolean detail) {
        JsonObject o = imageUrls(pick(a, "id", "title", "coverImg", "explain", "describe", "duration", "clicks", "type", "needVip"), "coverImg");
        o.addProperty("source", s.media(State.str(a, "source")));
        if (detail && a.get("type").getAsInt() == 1) {
            o.addProperty("type", 3);
        }
        return o;
    }

    /** Articles of a column (1 dry goods, 2 special, 3 course), of one class or all. */
    private Object articles(String column, String classId) {
        JsonArray out = new JsonArray();
        for (JsonObject a : s.list("articles")) {
            JsonObject c = s.find("articleClasses", State.str(a, "classId"));
            if ((column.isEmpty() || column.equals(State.str(c, "type"))) && (classId.isEmpty() || classId.equals(State.str(c, "id")))) {
                out.add(articleItem(a, false));
            }
        }
        return out;
    }

    /** An article's (or basic video's) content; reading counts a click. */
    private Object article() {
        State.User u = userOf(p("userId"));
        String id = p("articleId");
        JsonObject a = s.find("articles", id), o;
        if (a != null) {
            a.addProperty("clicks", a.get("clicks").getAsInt() + 1);
            o = pick(a, "id", "content");
        } else {
            a = need("videos", id, "文章不存在");
            o = pick(a, "id");
            o.add("content", a.get("explain"));
        }
        o.addProperty("source", s.media(State.str(a, "source")));
        o.addProperty("collectStatus", u != null && u.collects.contains(id) ? 1 : 2);
        return o;
    }

    private Object articleClasses() {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.list("articleClasses")) {
            if (p("type").isEmpty() || p("type").equals(State.str(c, "type"))) {
                out.add(pick(c, "id", "name"));
            }
        }
        return out;
    }

    /** Classes of a column (default 3, courses) with their articles. */
    private Object recommendedClasses() {
        String column = p("type").isEmpty() ? "3" : p("type");
        JsonArray out = new JsonArray();
        for (JsonObject c : s.list("articleClasses")) {
            if (column.equals(State.str(c, "type"))) {
                JsonObject o = pick(c, "name");
                o.add("articleList", (JsonArray) articles(column, State.str(c, "id")));
                out.add(o);
            }
        }
        return out;
    }

    /** All plans, or the user's (those they opened); at most num. */
    private Object plans(State.User u) {
        if (u == null && r.path.endsWith("myPlan")) {
            throw new ApiError(401, "请先登录");
        }
        JsonArray out = new JsonArray();
        int num = p("num").isEmpty() ? Integer.MAX_VALUE : intParam("num");
        for (JsonObject plan : s.list("plans")) {
            if (out.size() < num && (u == null || u.plans.contains(State.str(plan, "id")))) {
                out.add(imageUrls(pick(plan, "id", "planName", "planCover"), "planCover"));
            }
        }
        return out;
    }

    /** A plan with its steps; opening it puts it among the user's plans. */
    private Object plan() {
        JsonObject plan = need("plans", p("planId"), "计划不存在");
        State.User u = userOf(p("userId"));
        if (u != null) {
            u.plans.add(State.str(plan, "id"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement step : plan.getAsJsonArray("steps")) {
            JsonObject o = articleItem(s.find("articles", State.str(step.getAsJsonObject(), "articleId")), true);
            o.add("stepSort", step.getAsJsonObject().get("stepSort"));
            list.add(o);
        }
        JsonObject o = imageUrls(pick(plan, "planCover", "planName", "planSummary"), "planCover");
        o.add("articleList", list);
        o.add("articlePlanDetailList", list);
        return o;
    }

    private Object specials() {
        JsonArray out = new JsonArray();
        int num = p("num").isEmpty() ? Integer.MAX_VALUE : intParam("num");
        for (JsonObject sp : s.list("specials")) {
            if (out.size() < num) {
                out.add(imageUrls(pick(sp, "id", "specialName", "specialCover", "specialSummary"), "specialCover"));
            }
        }
        return out;
    }

    private Object special() {
        JsonObject sp = need("specials", p("specialId"), "专题不存在");
        JsonArray list = new JsonArray();
        for (JsonElement id : sp.getAsJsonArray("articleIds")) {
            list.add(articleItem(s.find("articles", id.getAsString()), true));
        }
        JsonObject o = imageUrls(pick(sp, "specialCover", "specialName", "specialSummary"), "specialCover");
        o.add("articleList", list);
        return o;
    }

    private Object feedback() {
        State.User u = user();
        if (p("title").isEmpty()) {
            throw err("请填写反馈内容");
        }
        JsonObject f = new JsonObject();
        for (String k : new String[]{"sn", "type", "title", "content"}) {
            f.addProperty(k, p(k));
        }
        f.addProperty("createDate", State.fmt(s.now()));
        u.feedback.add(f);
        return null;
    }

    // ---- helpers ----

    private String p(String key) {
        String v = r.params.get(key);
        return v == null ? "" : v.trim();
    }

    private int intParam(String key) {
        try {
            return (int) Double.parseDouble(p(key));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误: " + key);
        }
    }

    private State.User optUser() {
        String a = r.auth;
        return a != null && a.startsWith("Bearer ") ? s.byToken(a.substring(7).trim()) : null;
    }

    /** The user the request names by its token; 401 without a valid one. */
    private State.User user() {
        State.User u = optUser();
        if (u == null) {
            throw new ApiError(401, "请先登录");
        }
        return u;
    }

    /** The user a userId parameter names, else the token's user, else null. */
    private State.User userOf(String userId) {
        State.User u = s.byId(userId);
        return u != null ? u : optUser();
    }

    private JsonObject need(String key, String id, String message) {
        JsonObject o = s.find(key, id);
        if (o == null) {
            throw err(message);
        }
        return o;
    }

    private static ApiError err(String message) {
        return new ApiError(500, message);
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k));
            }
        }
        return o;
    }

    /** These image paths as URLs on this server: the screens that show them load them as they are. */
    private JsonObject imageUrls(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                o.addProperty(k, s.media(o.get(k).getAsString()));
            }
        }
        return o;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(o);
        }
        return out;
    }

    /** {records: page} for pageIndex (from 0) and pageSize (default 10), newest first. */
    private Object page(List<JsonObject> all) {
        int size = p("pageSize").isEmpty() ? 10 : intParam("pageSize");
        int from = (p("pageIndex").isEmpty() ? 0 : intParam("pageIndex")) * size;
        JsonObject o = new JsonObject();
        o.add("records", toArray(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        return o;
    }
}
