/*
 * Exercises the discover tab end to end under Robolectric through the App rule. Each test logs in
 * a fixed phone number, drives taps, typing, drags, back presses and simulated time, and checks
 * the screen through App.screen() and App.text(). Some tests also check the backend State for
 * orders, balance and VIP flag. Tests that need a given balance or VIP end date set it on State
 * and then relaunch, so the app reads the new values.
 */
package jobs;

import android.content.res.Configuration;
import android.os.Looper;
import android.widget.ImageView;

import com.mivoro.android.suipaoandroid.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import backend.BackendServer;
import backend.State;
import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The discover tab's jobs, from the tab through the app's screens and the backend
 * stand-in: its four pages, booking a course, the live room, playbacks, plans, specials and
 * articles, buying VIP; then the VIP branches. Billing answers unpaid throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    /**
     * The same number is used to log in and for every State lookup.
     */
    private static final String PHONE = "13900000007";

    /**
     * Used as a JUnit rule, so App wraps each test.
     */
    @Rule
    public final App app = new App();

    private State server() {
        return BackendServer.state();
    }

    /**
     * Logs in, switches to the discover tab and waits until the live page's fragment is shown; the
     * App is returned for chaining.
     */
    private App discover() {
        return app.login(PHONE).tap("bt_discover").waitFor("DiscoveryLiveFragment");
    }

    /** A tab of the discover pager: the pager scrolls to it as the screen is drawn. */
    private App page(String title, String fragment) {
        // The one-second wait lets the pager finish scrolling to the tab before the test waits for
        // that tab's fragment.
        return app.tap(title).waitSeconds(1).waitFor(fragment);
    }

    /**
     * Matches a substring of the whole printed report, so one call can check a full row such as "a
     * | b | c".
     */
    private boolean shows(String text) {
        return app.screen().contains(text);
    }

    /**
     * Reads, through the Robolectric drawable shadow, which drawable resource the collect icon was
     * created from.
     */
    private int collectIcon() {
        ImageView icon = (ImageView) app.activity().findViewById(R.id.iv_collect);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fourPagesShowTheirTitlesAndTheServersData() {
        discover();
        // The four tab titles must appear in this order on one screen row.
        assertTrue(shows("直播 | 计划 | 专题 | 干货"));
        assertEquals("晨跑燃脂课", app.text("tv_course_name"));
        assertEquals("正在播放", app.text("tv_course_status"));
        assertTrue(shows("耐力进阶课回放"));
        page("计划", "DiscoveryPlanFragment");
        assertTrue(shows("四周入门跑") && shows("跑步课程") && shows("第一周：快走与慢跑"));
        page("专题", "DiscoverySpecialFragment");
        assertTrue(shows("跑鞋与装备") && shows("减脂的道理与方法"));
        page("干货", "DiscoveryDrygoodsFragment");
        assertTrue(shows("减脂专题") && shows("如何选择跑鞋"));
    }

    @Test
    public void bookingACourseShowsItBooked() {
        // After three seconds the course card shows a different course, with a booking status
        // instead of a playing one; the assertions below depend on that timing.
        discover().waitSeconds(3);
        assertEquals("耐力进阶课", app.text("tv_course_name"));
        assertEquals("预约", app.text("tv_course_status"));
        app.tap("tv_course_status").waitSeconds(3);
        assertEquals("已预约", app.text("tv_course_status"));
        assertEquals("预约人数9", app.text("tv_subscribe_num"));
    }

    @Test
    public void liveRoomChatsCountsPraiseAndOffersVipAfterTheFreeTime() {
        // The playing course opens the live room, and bt_confirm is tapped as soon as the room is
        // reached.
        discover().tap("tv_course_status").waitFor("PlayLiveFragment").tap("bt_confirm");
        assertEquals("李教练", app.text("tv_live_name"));
        assertEquals("12", app.text("tv_like_num"));
        app.type("et_input", "大家好").tap("btn_send");
        assertTrue(shows("msg_text: 大家好"));
        app.tap("iv_like").waitSeconds(1);
        assertEquals("13", app.text("tv_like_num"));
        assertTrue(shows("为主播点了赞"));
        // Leaves and re-enters the room, so the count checked next must come from the server and
        // not from the old screen.
        app.back().waitFor("DiscoveryLiveFragment").waitFor("正在播放").tap("tv_course_status").waitFor("PlayLiveFragment").tap("bt_confirm");
        assertEquals("the praise reached the room", "13", app.text("tv_like_num"));
        // After 119 seconds there is still no VIP dialog, but after 121 seconds there is, so the
        // free viewing time ends between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertFalse(shows("VipStatusDialog"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.waitFor("VipStatusDialog").tap("bt_confirm").waitFor("VipPayFragment");
    }

    @Test
    public void playbackPlaysAndIsCollectedAndUncollected() {
        discover().tap("tv_to_all").waitFor("AllPlaybackListFragment");
        assertTrue(shows("全部 | 燃脂 | 耐力"));
        app.tap("晨跑燃脂课").waitFor("VideoIJKFragment");
        // The video page turns the activity to landscape, and going back turns it to portrait
        // again.
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, app.activity().getResources().getConfiguration().orientation);
        app.tap("播放").tap("bt_confirm");
        // The replay label appears only once playback has run to completion.
        assertTrue("prepared, played and completed", shows("重新播放"));
        assertFalse(shows("VipStatusDialog"));
        app.tap("iv_collect");
        // The first tap switches the icon to collection and the second switches it back to
        // collectoff.
        assertEquals(R.drawable.collection, collectIcon());
        app.tap("iv_collect");
        assertEquals(R.drawable.collectoff, collectIcon());
        app.back().waitFor("AllPlaybackListFragment");
        assertEquals(Configuration.ORIENTATION_PORTRAIT, app.activity().getResources().getConfiguration().orientation);
        // The orientation change rebuilds the page, and its category titles must still be there
        // afterwards.
        assertTrue("the rebuilt page keeps its titles", shows("全部 | 燃脂 | 耐力"));
    }

    @Test
    public void plansOpenTheirCoursesMyPlanAllPlansAndCoursesByCategory() {
        discover();
        page("计划", "DiscoveryPlanFragment").tap("四周入门跑").waitFor("PlanDetailFragment");
        assertEquals("从快走到连续慢跑三十分钟。", app.text("tv_plan_content"));
        app.tap("如何选择跑鞋").waitFor("PlanSpecialArticleFragment");
        assertTrue(shows("看脚型、看缓震、看场地。"));
        app.back().tap("第一周：快走与慢跑").waitFor("VideoIJKFragment");
        // Pulls the refresh layout down by 300 before opening my plans, where the plan just opened
        // must be listed.
        app.back().waitFor("PlanDetailFragment").back().waitFor("DiscoveryPlanFragment").drag("ptrl_refresh", 0, 300);
        app.tap("rl_my_plan").waitFor("MyPlanFragment");
        assertTrue("an opened plan is the user's", shows("四周入门跑"));
        app.back().tap("rl_all_plan").waitFor("AllPlanFragment");
        assertTrue(shows("四周入门跑") && shows("减脂训练营"));
        app.back().tap("tv_label").waitFor("AllColumnListFragment").waitSeconds(1);
        assertEquals("全部课程", app.text("tv_title_name"));
        assertTrue(shows("全部 | 跑步课程"));
        app.tap("第二周：持续慢跑").waitFor("VideoIJKFragment");
    }

    @Test
    public void specialsAndArticlesOpenTheirDetailsAndArticles() {
        discover();
        page("专题", "DiscoverySpecialFragment").tap("跑鞋与装备").waitFor("PlanDetailFragment");
        assertEquals("装备选购指南", app.text("tv_plan_content"));
        app.tap("如何选择跑鞋").waitFor("PlanSpecialArticleFragment");
        assertTrue(shows("看脚型、看缓震、看场地。"));
        app.back().back().tap("tv_to_all").waitFor("AllSpecialFragment").tap("科学减脂").waitFor("跑步减脂的原理");
        app.back().back();
        page("干货", "DiscoveryDrygoodsFragment").tap("iv_course_1").waitFor("PlanSpecialArticleFragment");
        assertTrue(shows("持续有氧运动消耗脂肪。"));
        app.back().tap("rl_drygoods_article").waitFor("AllColumnListFragment");
        assertEquals("干货文章", app.text("tv_title_name"));
        assertTrue(shows("全部 | 跑步知识") && shows("如何选择跑鞋"));
    }

    @Test
    public void vipBoughtFromTheBalanceOpensTheVipVideo() {
        app.login(PHONE);
        // The balance of 10 is set before relaunching, so the pay dialog hides the
        // insufficient-balance note.
        server().setBalance(PHONE, 10);
        app.launch().waitFor("Main2Activity").tap("bt_discover").waitFor("DiscoveryLiveFragment");
        app.tap("tv_to_all").waitFor("AllPlaybackListFragment").tap("耐力进阶课").waitFor("VideoIJKFragment")
                .tap("播放").tap("bt_confirm").waitFor("VipStatusDialog").tap("bt_confirm").waitFor("VipPayFragment")
                .tap("iv_switch").tap("tv_pay").waitFor("BottomCardPayDialog");
        assertFalse(app.visible("tv_null_balance"));
        app.tap("btn_commit").waitFor("VideoIJKFragment");
        assertEquals(1, server().user(PHONE).get("vipFlag").getAsInt());
        // The balance drops from 10 to 0.1, so the VIP purchased costs 9.9.
        assertEquals(0.1, server().user(PHONE).get("money").getAsDouble(), 1e-9);
        app.tap("播放").tap("bt_confirm");
        assertTrue(shows("重新播放"));
        assertFalse(shows("VipStatusDialog"));
    }

    @Test
    public void vipBranches() {
        // not VIP, balance too low: the balance can't be chosen; Alipay and WeChat answer unpaid
        app.login(PHONE);
        // A balance of 5 is below the 9.9 price, so the balance option shows unchecked next to an
        // insufficient-balance label.
        server().setBalance(PHONE, 5);
        app.launch().waitFor("Main2Activity").tap("bt_mine").tap("tv_vip").waitFor("VipFragment");
        assertEquals("立即开通", app.text("tv_to_pay"));
        app.tap("tv_to_pay").waitFor("VipPayFragment").tap("iv_switch").tap("tv_pay").waitFor("BottomCardPayDialog");
        assertEquals("余额不足", app.text("tv_null_balance"));
        assertTrue(shows("rb_banlance: ( ) 余额支付"));
        app.tap("btn_commit").waitSeconds(1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Each attempt to commit a payment leaves one pending order on the server even though the
        // payment fails: one after this attempt, two after the next.
        assertEquals(1, server().pendingOrders(PHONE).size());
        int toasts = ShadowToast.shownToastCount();
        app.tap("tv_pay").waitFor("BottomCardPayDialog").tap("rb_wxpay").tap("btn_commit").waitSeconds(1);
        assertEquals(2, server().pendingOrders(PHONE).size());
        // Each failed attempt shows exactly one new toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // After both failures the user stays on the pay page, with the VIP flag at 0 and the
        // balance still 5.
        assertTrue(app.where().endsWith("VipPayFragment"));
        assertEquals(0, server().user(PHONE).get("vipFlag").getAsInt());
        assertEquals(5, server().user(PHONE).get("money").getAsDouble(), 1e-9);
        // VIP: the VIP page shows it, a VIP-only video plays
        server().setVipEndDate(PHONE, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 10 * 86400000L + 60000)));
        // Relaunches so the app reads the new VIP end date.
        app.launch().waitFor("Main2Activity").tap("bt_mine").tap("tv_vip").waitFor("VipFragment");
        assertEquals("已生效", app.text("tv_vip_status"));
        assertEquals("10天", app.text("tv_residue_day"));
        app.back().tap("bt_discover").waitFor("DiscoveryLiveFragment").tap("tv_to_all").waitFor("AllPlaybackListFragment")
                .tap("耐力进阶课").waitFor("VideoIJKFragment").tap("播放").tap("bt_confirm");
        assertTrue(shows("重新播放"));
        assertFalse(shows("VipStatusDialog"));
    }
}
