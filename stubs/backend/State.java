package backend;

/*
 * Part of the stand-in for the app's backend server (see BackendServer): the server's state, kept
 * in memory. The catalogue (points and treadmills, prices, cards, courses, videos, articles,
 * messages...) comes from seed.json; users, sessions, runs, costs, orders, red packets,
 * bookings, follows and collections are made by the requests. The public methods are the hooks a
 * test may call (mark an order paid, set a balance, move the clock...).
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class State {

    static final long MINUTE = 60000L, DAY = 86400000L;
    /** Running speed of a session, km/h: no treadmill reports one, so distance is time x speed. */
    static final double SPEED = 8.0;

    final String baseUrl;
    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final JsonArray ads = new JsonArray();
    final Random random = new Random();
    long clockOffset;
    int seq = 1000;

    /** A user: the profile getUserInfo answers, and what the user's requests made. */
    static final class User {
        final JsonObject info = new JsonObject();
        String token;
        JsonObject session;
        final List<JsonObject> runs = new ArrayList<>(), costs = new ArrayList<>(), orders = new ArrayList<>(),
                packets = new ArrayList<>(), fats = new ArrayList<>(), enrolments = new ArrayList<>(),
                feedback = new ArrayList<>();
        final Set<String> booked = new HashSet<>(), follows = new HashSet<>(), collects = new HashSet<>(),
                readTypes = new HashSet<>(), plans = new HashSet<>(), family = new HashSet<>();
        final TreeMap<Long, Integer> targets = new TreeMap<>();
        String loggedTreadmill;

        String id() { return info.get("id").getAsString(); }
    }

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json not readable", e);
        }
        long now = now();
        // seed times are offsets from now: fixed here, so they stay put while the state lives
        for (JsonObject c : list("courses")) {
            long start = now + c.get("startMin").getAsLong() * MINUTE;
            c.addProperty("startDate", fmt(start));
            c.addProperty("endDate", fmt(start + c.get("lengthMin").getAsLong() * MINUTE));
        }
        for (JsonObject m : list("appMessages")) {
            m.addProperty("createDate", fmt(now - m.get("daysAgo").getAsLong() * DAY));
            m.addProperty("startDate", fmt(now + m.get("startDay").getAsLong() * DAY));
            m.addProperty("endDate", fmt(now + m.get("endDay").getAsLong() * DAY));
        }
        for (JsonObject t : list("messageTypes")) {
            for (JsonElement m : t.getAsJsonArray("messages")) {
                JsonObject o = m.getAsJsonObject();
                o.addProperty("sendDate", String.valueOf(now - o.get("minutesAgo").getAsLong() * MINUTE));
            }
        }
    }

    // ---- hooks for tests and the start command ----

    /** The SMS code last "sent" to a phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The profile of the user with this phone (live object: changes show in getUserInfo), or null. */
    public synchronized JsonObject user(String phone) {
        User u = users.get(phone);
        return u == null ? null : u.info;
    }

    /** The user's body-fat records, newest first (live list: a test may remove them). */
    public synchronized List<JsonObject> fatRecords(String phone) {
        return users.get(phone).fats;
    }

    /** The run records of the user with this phone, newest first (live list). */
    public synchronized List<JsonObject> runs(String phone) {
        return users.get(phone).runs;
    }

    /** The feedback the user with this phone sent (live list), oldest first. */
    public synchronized List<JsonObject> feedback(String phone) {
        return users.get(phone).feedback;
    }

    public synchronized void setBalance(String phone, double money) {
        users.get(phone).info.add("money", num(money));
    }

    /** Sets the VIP end date ("yyyy-MM-dd HH:mm:ss"; null ends the VIP). */
    public synchronized void setVipEndDate(String phone, String date) {
        JsonObject info = users.get(phone).info;
        info.addProperty("vipEndDate", date);
        if (date != null && !info.has("vipStartDate")) {
            info.addProperty("vipStartDate", fmt(now()));
        }
    }

    /** Sets the month card's end date ("yyyy-MM-dd HH:mm:ss"; null ends the card). */
    public synchronized void setMonthCardEndDate(String phone, String date) {
        JsonObject info = users.get(phone).info;
        info.addProperty("monthcart_end_date", date);
        if (date != null && !info.has("monthcart_start_date")) {
            info.addProperty("monthcart_start_date", fmt(now()));
        }
    }

    /** Order numbers of the user's unpaid orders, oldest first. */
    public synchronized List<String> pendingOrders(String phone) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : users.get(phone).orders) {
            if (!o.get("paid").getAsBoolean()) {
                out.add(0, o.get("orderNo").getAsString());
            }
        }
        return out;
    }

    /**
     * Settles an order as paid, as the payment provider would tell the real server. Only a test's
     * own call does this: nothing in the server or the start command calls it.
     */
    public synchronized void markOrderPaid(String orderNo) {
        for (User u : users.values()) {
            for (JsonObject o : u.orders) {
                if (o.get("orderNo").getAsString().equals(orderNo) && !o.get("paid").getAsBoolean()) {
                    o.addProperty("paid", true);
                    o.addProperty("updateDate", fmt(now()));
                    String flag = o.get("payFlag").getAsString();
                    if (flag.equals("4")) {
                        addMonthCard(u, find("monthCards", o.get("rechargeId").getAsString()));
                    } else if (flag.equals("5")) {
                        addVip(u, find("vips", o.get("rechargeId").getAsString()));
                    } else {
                        addMoney(u, o.get("credit").getAsDouble());
                    }
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no unpaid order " + orderNo);
    }

    /** Adds an ad (image path or URL) to v1/appFocus/list. */
    public synchronized void addAd(String imgUrl) {
        JsonObject ad = new JsonObject();
        ad.addProperty("imgUrl", imgUrl);
        ads.add(ad);
    }

    /** Moves the server's clock on (running sessions run out, dates move). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** A treadmill by its SN (live object, e.g. to set "status"), or null. */
    public synchronized JsonObject treadmill(String sn) {
        for (JsonObject p : list("points")) {
            for (JsonElement t : p.getAsJsonArray("treadmills")) {
                if (t.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                    return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- users ----

    User login(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            users.put(phone, u);
            JsonObject i = u.info;
            i.addProperty("id", String.valueOf(++seq));
            i.addProperty("phone", phone);
            i.addProperty("nickname", "跑友" + phone.substring(phone.length() - 4));
            i.addProperty("sex", 0);
            i.addProperty("province", 0);
            i.addProperty("city", 0);
            i.addProperty("area", 0);
            i.addProperty("insuranceStatus", 0);
            i.addProperty("deposit", 0);
            i.addProperty("status", 1);
            i.addProperty("money", 0);
            i.addProperty("headImg", "img/head_default.png"); // a new user has the default avatar
            i.addProperty("socialToken", UUID.randomUUID().toString());
            i.addProperty("createDate", fmt(now()));
            // no request writes body-fat records: each user starts with the seed's (newest first)
            for (JsonObject f : list("fatRecords")) {
                JsonObject r = f.deepCopy();
                long t = startOfDay(now() - f.get("daysAgo").getAsLong() * DAY) + 8 * 60 * MINUTE;
                r.addProperty("id", "f" + (++seq));
                r.addProperty("createDate", fmt(t));
                u.fats.add(r);
            }
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u;
    }

    User byToken(String token) {
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User byId(String id) {
        for (User u : users.values()) {
            if (u.id().equals(id)) {
                return u;
            }
        }
        return null;
    }

    void addMoney(User u, double amount) {
        u.info.add("money", num(u.info.get("money").getAsDouble() + amount));
    }

    void charge(User u, double amount, String costType, String name, int duration, String sn) {
        addMoney(u, -amount);
        JsonObject c = new JsonObject();
        c.addProperty("costTime", fmt(now()));
        c.addProperty("updateDate", fmt(now()));
        c.addProperty("sn", sn);
        c.add("costPrice", num(amount));
        c.addProperty("durationName", name);
        c.addProperty("costType", costType);
        c.addProperty("duration", duration);
        u.costs.add(0, c);
    }

    void addMonthCard(User u, JsonObject card) {
        JsonObject i = u.info;
        long from = Math.max(now(), active(i, "monthcart_end_date") ? parse(str(i, "monthcart_end_date")) : 0);
        if (!active(i, "monthcart_end_date")) {
            i.addProperty("monthcart_start_date", fmt(now()));
        }
        i.addProperty("monthcart_end_date", fmt(from + card.get("timeSpan").getAsLong() * 30 * DAY));
    }

    void addVip(User u, JsonObject vip) {
        JsonObject i = u.info;
        long from = Math.max(now(), active(i, "vipEndDate") ? parse(str(i, "vipEndDate")) : 0);
        if (!active(i, "vipEndDate")) {
            i.addProperty("vipStartDate", fmt(now()));
        }
        i.addProperty("vipEndDate", fmt(from + vip.get("duration").getAsLong() * DAY));
    }

    boolean active(JsonObject info, String endKey) {
        String end = str(info, endKey);
        return end != null && parse(end) > now();
    }

    // ---- running sessions ----

    /** Ends every countdown session whose time is up, as if the treadmill stopped itself. */
    void expireSessions() {
        for (User u : users.values()) {
            JsonObject s = u.session;
            if (s != null && "4".equals(str(s, "treadmillType")) && now() >= sessionEnd(s)) {
                finish(u, sessionEnd(s));
            }
        }
    }

    long sessionEnd(JsonObject s) {
        return s.get("start").getAsLong() + s.get("duration").getAsLong() * MINUTE;
    }

    /** Ends the user's session at the given time: frees the treadmill and writes the run record. */
    void finish(User u, long end) {
        JsonObject s = u.session;
        u.session = null;
        JsonObject t = treadmill(str(s, "sn"));
        t.addProperty("status", "1");
        double sec = Math.max(0, (end - s.get("start").getAsLong()) / 1000.0);
        int mileage = (int) Math.round(sec * SPEED / 3.6);
        double weight = toDouble(str(u.info, "weight"), 60);
        JsonObject r = new JsonObject();
        r.addProperty("id", "run" + (++seq));
        r.addProperty("sn", str(s, "sn"));
        r.addProperty("startTime", str(s, "startTime"));
        r.addProperty("endTime", fmt(end));
        r.addProperty("createDate", fmt(end));
        r.addProperty("end", end);
        r.addProperty("duration", (int) Math.round(sec / 60));
        r.addProperty("totlaMileage", mileage);
        r.addProperty("step", (int) Math.round(mileage / 0.8));
        r.addProperty("cal", (int) Math.round(weight * mileage / 1000.0 * 1.036));
        r.addProperty("speed", String.valueOf(SPEED));
        r.add("costMoney", num(s.get("costMoney").getAsDouble()));
        u.runs.add(0, r);
    }

    // ---- seed access and small helpers ----

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String key, String id) {
        for (JsonObject o : list(key)) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    JsonObject pointOf(String sn) {
        for (JsonObject p : list("points")) {
            for (JsonElement t : p.getAsJsonArray("treadmills")) {
                if (t.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** A path the seed names ("media/x.mp4") as a URL on this server, for the players. */
    String media(String path) {
        return path == null ? null : baseUrl + path;
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static long parse(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Monday 00:00 of the week holding t. */
    static long startOfWeek(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(t));
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DATE, -back);
        return c.getTimeInMillis();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double toDouble(String s, double otherwise) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return otherwise;
        }
    }

    static double round2(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** A number for JSON: whole amounts as integers (20, not 20.0), as the app prints them. */
    static JsonPrimitive num(double d) {
        d = round2(d);
        return d == Math.rint(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }
}
