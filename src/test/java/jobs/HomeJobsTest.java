/*
 * Logs a phone in and checks the home tab's jobs against the backend state. These are the data it
 * loads, the nearest point as the location moves, and the weekly target set on the target screen.
 * They also include booking a course, the VIP and month-card reminders armed by buying from the
 * balance, and the game, activity, plan and special pages. buyVipThenEndIn and
 * buyMonthCardThenEndIn buy through the screens, then move the end date in the backend state, so
 * the next launch decides which reminder shows. textOf and texts walk the current fragment's view
 * tree, so text outside the viewport still counts.
 */
package jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivoro.android.suipaoandroid.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.BackendServer;
import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's jobs, from Main2Activity's home tab through the app's screens and the
 * backend stand-in: the home data, the weekly target, booking a live course, the VIP and month-card
 * reminders, games, recommended activities, plans and specials.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The account the login and every backend lookup and change here use.
     */
    private static final String PHONE = "13800000006";
    /**
     * Milliseconds, so reminder cases can be written in hours.
     */
    private static final long HOUR = 3600000L;

    @Rule
    public final App app = new App();

    @Test
    public void homeShowsTheServersData() {
        app.login(PHONE).waitSeconds(1);
        // With no target saved yet the minutes show as "--", and with no runs the weekly distance
        // is "0.00".
        assertEquals("周目标--分钟", app.text("tv_week_target"));
        assertEquals("0.00", app.text("tv_week_km_value"));
        // Collected from the view tree, since several of the home's sections lie below the visible
        // area.
        String home = texts();
        for (String shown : new String[] {"晨跑燃脂课", "四周入门跑", "减脂训练营", "跑鞋与装备", "科学减脂", "周末欢乐跑",
                "滨江公园跑步点", "阳光花园小区"}) {
            assertTrue(shown + " in " + home, home.contains(shown));
        }
    }

    @Test
    public void homeLocatesOnlyWhileItIsShown() {
        app.login(PHONE).waitSeconds(1);
        TextView nearest = (TextView) app.activity().findViewById(R.id.tv_point_name);
        assertEquals("阳光花园小区", nearest.getText().toString());
        app.tap("iv_to_zxing").waitFor("ScannerFragment");
        // While the scanner covers home, the location is moved through system properties. The
        // finally block clears them so later tests start from the default point.
        System.setProperty("app.location.lat", "30.2600");   // at 滨江公园跑步点, 2 km away
        System.setProperty("app.location.lng", "120.1660");
        try {
            // Five seconds on the scanner must not change the nearest point, because home isn't
            // shown.
            app.waitSeconds(5);
            assertEquals("阳光花园小区", nearest.getText().toString());
            // Back on home, the next location update picks the point 2 km away. app.where() is the
            // failure message.
            app.back().waitSeconds(1);
            assertEquals(app.where(), "滨江公园跑步点", nearest.getText().toString());
        } finally {
            System.clearProperty("app.location.lat");
            System.clearProperty("app.location.lng");
        }
    }

    @Test
    public void aNewWeeklyTargetShowsOnHomeAndTheTargetScreen() {
        app.login(PHONE).tap("cdv_week_data").waitFor("ExerciseTargetFragment").tap("tv_adjust_target");
        app.drag("seek_bar_day_time", 160, 10, 20, 0);   // to the middle: 60 minutes a day
        app.drag("seek_bar_week_day", 160, 10, 20, 0);   // 3 days a week
        // 60 minutes a day on 3 days makes 180 a week.
        assertEquals("180", app.text("tv_sport_time_value"));
        app.tap("tv_save_target");
        assertTrue(app.toasts().contains("保存成功"));
        // The target screen shows the new weekly target first. One more back shows it on home, and
        // a relaunch still shows it because the server kept it.
        app.back().waitFor("周目标180分钟");
        assertEquals("Main2Activity > ExerciseTargetFragment", app.where());
        app.back().waitFor("周目标180分钟");
        assertTrue(app.where().endsWith("HomeFragment"));
        app.launch().waitFor("周目标180分钟");
    }

    @Test
    public void bookingACourseConfirmsAndShowsItBooked() {
        app.login(PHONE);
        // Polls for up to 40 × 0.25 = 10 seconds. textOf gives null when the view is absent, which
        // "耐力进阶课".equals handles.
        for (int i = 0; i < 40 && !"耐力进阶课".equals(textOf("tv_course_name")); i++) {
            app.waitSeconds(0.25);   // the banner turns to the course not yet begun
        }
        assertEquals("预约", textOf("tv_course_status"));
        // Booking opens a single-button dialog confirming the booking; "我知道了" closes it.
        app.tap("tv_course_status").waitFor("SingleBtnDialog");
        assertEquals("预约成功", app.text("tv_card_title"));
        app.tap("我知道了");
        for (int i = 0; i < 40 && !"耐力进阶课".equals(textOf("tv_course_name")); i++) {
            app.waitSeconds(0.25);
        }
        assertEquals("已预约", textOf("tv_course_status"));
        // The banner now shows the booked status and a count of 9.
        assertEquals("预约人数9", textOf("tv_subscribe_num"));
    }

    @Test
    public void aVipEndingTomorrowRemindsAndRenewOpensTheVipPage() {
        // 36 hours left counts as 1 day, which the launch-time reminder reports.
        buyVipThenEndIn(36 * HOUR);
        app.launch().waitFor("ContentConfirmCancelDialog");
        assertTrue(app.screen(), app.screen().contains("您的随跑VIP会员服务还有1天到期"));
        app.tap("续费").waitFor("VipPayFragment");
        // A second launch with the same end date shows no dialog, so the reminder appears once.
        app.launch().waitFor("HomeFragment").waitSeconds(1);
        assertFalse("shown once", app.screen().contains("ContentConfirmCancelDialog"));
    }

    @Test
    public void vipRemindersShowOnFiveOneAndZeroDaysOnly() {
        // Hours until the VIP ends, each with the text expected or null for no dialog. 5×24+12 =
        // 132 h gives 5 days, -12 h has ended, and 3×24+12 = 84 h gives 3 days, which has no
        // reminder. Each case buys again, which arms the reminder anew.
        Object[][] cases = {{5 * 24 + 12, "还有5天到期"}, {-12, "已到期"}, {3 * 24 + 12, null}};
        for (Object[] c : cases) {
            buyVipThenEndIn((Integer) c[0] * HOUR);
            app.launch().waitFor("HomeFragment").waitSeconds(1);
            String screen = app.screen();
            if (c[1] == null) {
                assertFalse(screen, screen.contains("ContentConfirmCancelDialog"));
            } else {
                assertTrue(c[1] + " in " + screen, screen.contains((String) c[1]));
            }
        }
    }

    @Test
    public void monthCardRemindersAfterBuyingACard() {
        // Hours until the card ends: 72 h is under 5 days, -24 h has ended, and 240 h shows no
        // dialog. "我知道了" closes the dialog so the next case starts on a bare home.
        Object[][] cases = {{3 * 24, "月卡剩余天数小于5天"}, {-24, "月卡已到期"}, {10 * 24, null}};
        for (Object[] c : cases) {
            buyMonthCardThenEndIn((Integer) c[0] * HOUR);
            app.launch().waitFor("HomeFragment").waitSeconds(1);
            String screen = app.screen();
            if (c[1] == null) {
                assertFalse(screen, screen.contains("MonthCardDialog"));
            } else {
                assertTrue(c[1] + " in " + screen, screen.contains("[dialog MonthCardDialog]") && screen.contains((String) c[1]));
                app.tap("我知道了");
            }
        }
    }

    @Test
    public void gamesOpenFromTheListAndFromHome() {
        app.login(PHONE).tap("rl_game_next").waitFor("GameListFragment").tap("iv_second_game");
        assertEquals("真人酷跑", app.text("tv_title_name"));
        app.back().back().tap("iv_first_game");
        assertEquals("Main2Activity > GameDetailFragment", app.where());
        assertEquals("天天马拉松", app.text("tv_title_name"));
    }

    @Test
    public void enrollingInARecommendedActivityShowsItEnrolled() {
        app.login(PHONE).tap("rl_recommend_next").waitFor("周末欢乐跑").tap("周末欢乐跑").waitFor("ActWebFragment");
        assertEquals("报名", app.text("tv_type"));
        app.tap("tv_type");
        assertEquals("已报名", app.text("tv_type"));
        app.back().tap("周末欢乐跑").waitFor("ActWebFragment");
        assertEquals("已报名", app.text("tv_type"));
    }

    @Test
    public void aPlanAndASpecialOpenTheirArticlesAndVideos() {
        app.login(PHONE).tap("rl_to_plan").waitFor("四周入门跑").tap("四周入门跑").waitFor("PlanDetailFragment");
        app.tap("如何选择跑鞋").waitFor("PlanSpecialArticleFragment");
        assertTrue(app.screen().contains("如何选择跑鞋"));
        app.back().back().back().tap("rl_fitness_next").waitFor("科学减脂").tap("科学减脂").waitFor("PlanDetailFragment");
        app.tap("第一周：快走与慢跑").waitFor("VideoIJKFragment");
    }

    // ---- helpers ----

    /** Buys the 30-day VIP from the balance on the VIP page (which arms the reminders), then the VIP's end moves. */
    private void buyVipThenEndIn(long millis) {
        // Logs in only when the backend has no user for the phone, so the second and later cases
        // reuse the account.
        if (BackendServer.state().user(PHONE) == null) {
            app.login(PHONE);
        }
        // Enough balance for either purchase, reset on every case.
        BackendServer.state().setBalance(PHONE, 100);
        app.launch().waitFor("HomeFragment");
        app.tap("bt_mine").tap("tv_vip").waitFor("VipFragment").tap("tv_to_pay").waitFor("VipPayFragment");
        // rb_banlance picks balance as the payment method; the purchase is done once the VIP page
        // is back.
        app.tap("iv_switch").tap("tv_pay").tap("rb_banlance").tap("btn_commit").waitFor("VipFragment");
        // The end date is overwritten after buying, so the reminder depends only on the offset the
        // case asks for.
        BackendServer.state().setVipEndDate(PHONE, in(millis));
    }

    /** Buys a month card from the balance in the wallet (which arms the reminders), then the card's end moves. */
    private void buyMonthCardThenEndIn(long millis) {
        if (BackendServer.state().user(PHONE) == null) {
            app.login(PHONE);
        }
        BackendServer.state().setBalance(PHONE, 100);
        app.launch().waitFor("HomeFragment");
        app.tap("bt_mine").tap("tv_my_wallet").waitFor("Wallet2Fragment").tap("tv_card_pay").waitFor("MonthCardFragment");
        app.tap("tv_pay_card").tap("rb_banlance").tap("btn_commit").waitFor("购买成功");
        BackendServer.state().setMonthCardEndDate(PHONE, in(millis));
    }

    private static String in(long millis) {
        // Formats now plus the offset in the default time zone, e.g. 36 hours from now for the
        // one-day reminder.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + millis));
    }

    private View find(View view, String id) {
        // Generated view ids have a zero top byte and no resource entry, so getResourceEntryName
        // would throw for them. Only ids with a package byte are looked up by name.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0
                && id.equals(view.getResources().getResourceEntryName(view.getId()))) {
            return view;
        }
        // Depth-first in child order; the first match wins, and null means no view in the tree has
        // the id.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the view with this id on the screen's fragment, scrolled out of sight or not. */
    private String textOf(String id) {
        View view = find(app.fragment().getView(), id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Every text shown on the screen's fragment, scrolled out of sight or not. */
    private String texts() {
        StringBuilder out = new StringBuilder();
        texts(app.fragment().getView(), out);
        return out.toString();
    }

    private void texts(View view, StringBuilder out) {
        // Invisible or gone views are skipped with their whole subtree, while visible views
        // outside the viewport are kept.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
