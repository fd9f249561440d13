/*
 * Drives the mine tab for one user, either just logged in or after run() has had that user run 30
 * minutes on treadmill SN1001. The tests compare the screens with the records BackendServer keeps
 * for that user: profile fields, the avatar path, fault reports and totals. imageRes reads which
 * drawable resource an ImageView was built from. wheel and wheels find the shown picker wheels and
 * tap a row. feedback returns the user's latest report without its date. state() and user() are
 * read after each step, so the assertions see what the app sent.
 */
package jobs;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.mivoro.android.suipaoandroid.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.State;
import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's jobs, from Main2Activity's mine tab through the app's screens and the
 * backend stand-in: the user's header, editing the profile and the avatar, settings, help and
 * fault reports, collections and followed coaches, my plans.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Every test here acts as this one user.
     */
    private static final String PHONE = "13800000008";
    /**
     * A minute in milliseconds, for moving BackendServer's clock.
     */
    private static final long MINUTE = 60000L;

    @Rule
    public final App app = new App();

    /**
     * Shorthand for BackendServer's state.
     */
    private static State state() {
        return BackendServer.state();
    }

    /**
     * Reads the stored record again on each call, so it reflects the app's latest save.
     */
    private static JsonObject user() {
        return state().user(PHONE);
    }

    /** A new user's 30-minute run on the community treadmill SN1001, then a new start on home. */
    private App run() {
        // The balance is topped up before the code is entered; the code goes in through
        // InputCodeFragment, not a scan.
        app.home(PHONE);
        state().setBalance(PHONE, 10);
        app.tap("iv_to_zxing").waitFor("ScannerFragment").tap("tv_input_code").waitFor("InputCodeFragment");
        app.type("et_input_code", "SN1001").tap("btn_start").waitFor("RunningEstateActivity");
        // Moving the backend clock 30 minutes makes the stop report a 30-minute run, which is the
        // tv_min checked later.
        state().advanceClock(30 * MINUTE);
        // Waiting for 分钟 waits until the result screen has filled in its duration.
        app.tap("tv_stop_running").waitFor("OverRunningActivity").waitFor("分钟");
        // A new start brings the caller back to home.
        return app.launch().waitFor("HomeFragment");
    }

    private int imageRes(int id) {
        // Robolectric's drawable shadow gives the resource id the shown drawable was created from,
        // so a test can tell which icon is displayed.
        return shadowOf(((ImageView) app.activity().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The user taps the wheel of the shown picker (counted from the left) this many rows below its middle. */
    private void wheel(int index, int rows) {
        List<WheelView> wheels = new ArrayList<>();
        wheels(app.activity().getWindow().getDecorView(), wheels);
        WheelView wheel = wheels.get(index);
        // A row is taken as a seventh of the wheel's height: a 700 px wheel with rows 2 gives 350
        // + 200 = 550.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap on that row, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
    }

    private static void wheels(View view, List<WheelView> out) {
        // Only shown wheels are collected, so hidden pickers in the window are skipped; the list
        // follows the depth-first order of the view tree.
        if (view instanceof WheelView && view.isShown()) {
            out.add((WheelView) view);
        }
        // The instanceof check in the condition ends the loop at once for views that aren't
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void mineShowsTheUserTheCardAndVipTheTotalsAndTheUnreadCount() {
        // Before mine opens, the user runs and then taps tv_type on an activity page from the
        // recommendation row.
        run().tap("rl_recommend_next").waitFor("周末欢乐跑").tap("周末欢乐跑").waitFor("ActWebFragment").tap("tv_type");
        // End dates far ahead make the month card and VIP active, which their icons show.
        state().setMonthCardEndDate(PHONE, "2099-01-01 00:00:00");
        state().setVipEndDate(PHONE, "2099-01-01 00:00:00");
        // Half a second lets the mine tab load the user before its texts are read.
        app.launch().waitFor("HomeFragment").tap("bt_mine").waitSeconds(0.5);
        assertEquals("跑友0008", app.text("tv_user_name"));
        assertEquals(R.drawable.monthlycard, imageRes(R.id.iv_card));
        assertEquals(R.drawable.vip, imageRes(R.id.iv_vip));
        assertEquals("30", app.text("tv_min"));
        assertEquals("4.0", app.text("tv_km"));
        // Calories are only required to be nonzero.
        assertNotEquals("0", app.text("tv_kcal"));
        assertEquals("1", app.text("tv_message_num"));
    }

    @Test
    public void anEditedProfileIsStoredAndShownOnMineAndTheProfile() {
        app.login(PHONE).tap("bt_mine").tap("civ_user_header").waitFor("UserInfo2Fragment");
        app.type("et_user_nickname", "小跑");
        app.tap("rl_sex");
        // Each wheel(0, n) taps the first wheel n rows below its middle: one row for sex, two for
        // height and three for the birthday's first wheel. Weight and city are confirmed as they
        // are.
        wheel(0, 1);
        app.tap("btnSubmit").tap("rl_height");
        wheel(0, 2);
        app.tap("btnSubmit").tap("rl_weight").tap("btnSubmit").tap("rl_born");
        wheel(0, 3);
        // The birthday picker confirms with 确定, the other pickers with btnSubmit.
        app.tap("确定").tap("rl_city").tap("btnSubmit");
        app.type("et_estate", "阳光花园").type("et_personal_signature", "每天五公里");
        // tv_title_right saves, and bt_confirm answers the save dialog.
        app.tap("tv_title_right").tap("bt_confirm");
        assertTrue(app.toasts().contains("保存成功"));
        assertEquals("小跑", app.text("tv_user_name"));
        // The stored sex 2 is shown as 女, and the three region codes are shown as 北京市 北京市 东城区.
        String[][] stored = {{"nickname", "小跑"}, {"sex", "2"}, {"height", "172"}, {"weight", "55"},
                {"birthday", "1943-01-01"}, {"province", "110000"}, {"city", "110100"}, {"area", "110101"},
                {"addrDetail", "阳光花园"}, {"idiograph", "每天五公里"}};
        for (String[] field : stored) {
            // The field name labels a failing row.
            assertEquals(field[0], field[1], user().get(field[0]).getAsString());
        }
        app.tap("civ_user_header").waitFor("UserInfo2Fragment");
        String[][] shown = {{"tv_sex", "女"}, {"tv_height", "172cm"}, {"tv_weight", "55kg"},
                {"tv_born", "1943年01月01日"}, {"tv_city", "北京市 北京市 东城区"}, {"et_estate", "阳光花园"}};
        for (String[] field : shown) {
            assertEquals(field[0], field[1], app.text(field[0]));
        }
    }

    /** What the profile's save checks: a nickname with an emoji isn't sent; an empty one keeps the old name. */
    @Test
    public void profileNicknameChecks() {
        app.login(PHONE).tap("bt_mine").tap("civ_user_header").waitFor("UserInfo2Fragment");
        // The surrogate pair is one emoji character; the save is refused with a toast and the
        // stored name stays.
        app.type("et_user_nickname", "跑\uD83D\uDE00").tap("tv_title_right").tap("bt_confirm");
        assertTrue(app.toasts().contains("昵称中不能包含表情符号"));
        assertEquals("跑友0008", user().get("nickname").getAsString());
        // An empty nickname still saves and returns to mine, keeping the old name.
        app.type("et_user_nickname", "").tap("tv_title_right").tap("bt_confirm").waitFor("My2Fragment");
        assertEquals("跑友0008", app.text("tv_user_name"));
        assertEquals("跑友0008", user().get("nickname").getAsString());
        // leaving the profile asks to save: cancel leaves without saving
        app.tap("civ_user_header").waitFor("UserInfo2Fragment").type("et_user_nickname", "不保存");
        // Back asks whether to save; bt_cancle leaves without saving.
        app.tap("rl_title_back").tap("bt_cancle").waitFor("My2Fragment");
        assertEquals("跑友0008", app.text("tv_user_name"));
    }

    /**
     * Native graphics mode gives real bitmap encoding, which the PNG file written below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewAvatarFromTheGalleryOrCameraIsCroppedUploadedAndShown() throws Exception {
        // A 64 × 64 PNG of one solid colour in a temp file serves as the picked or shot picture.
        File picture = File.createTempFile("face", ".png");
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFCC3333);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.login(PHONE).tap("bt_mine").tap("civ_user_header").waitFor("UserInfo2Fragment");
        for (String source : new String[] {"btn_album", "btn_shot"}) {
            // For each source, image() hands the picture to the gallery or camera step, and the
            // crop screen's menu_crop returns to the profile.
            app.tap("rl_header").tap(source).image(picture).waitFor("menu_crop").tap("menu_crop").waitFor("UserInfo2Fragment");
            app.tap("tv_title_right").tap("bt_confirm").waitFor("My2Fragment");
            String headImg = user().get("headImg").getAsString();
            // The saved path starts with upload/, so the cropped picture was uploaded before the
            // profile was saved.
            assertTrue(source + ": " + headImg, headImg.startsWith("upload/"));
            // Reopening the profile readies the next source's round.
            app.tap("civ_user_header").waitFor("UserInfo2Fragment");
        }
        // The header no longer shows the default head image.
        assertNotEquals(R.mipmap.ic_user_def_head, imageRes(R.id.civ_user_header));
    }

    @Test
    public void settingsShowTheVersionCheckForUpdatesDownloadsAndAbout() throws Exception {
        app.login(PHONE).tap("bt_mine").tap("tv_setting").waitFor("Setting2Fragment");
        // Compared with the installed package's versionName, so the expected text follows the
        // build.
        assertEquals("v" + app.activity().getPackageManager().getPackageInfo(app.activity().getPackageName(), 0).versionName,
                app.text("tv_app_version"));
        app.tap("rl_check_update");
        assertTrue(app.toasts().contains("当前已经是最新版本"));
        app.tap("rl_download_manage").waitFor("DownloadFragment").back().tap("rl_about_us").waitFor("AboutFragment");
        app.tap("tv_phone");
        // The phone row opens the dialer, and notes() records the DIAL intent.
        assertTrue(app.notes().toString(), app.notes().toString().contains("android.intent.action.DIAL"));
    }

    @Test
    public void everyHelpRowOpensItsPage() {
        app.login(PHONE).tap("bt_mine").tap("tv_question").waitFor("QuestionDetailFragment");
        // Each row holds the view tapped, the screen expected and the title expected.
        String[][] rows = {{"tv_pay_question", "QuestionPayFragment", "支付/充值问题"},
                {"tv_treadmill_question", "MachineStoppageFragment", "机器故障"},
                {"tv_history_journey", "HistoryListFragment", "历史记录"},
                {"tv_new_guidance", "HotWebFragment", "新手指南"}, {"rl_open_failed", "HotWebFragment", "余额退款"},
                {"rl_recharge_failed", "HotWebFragment", "如何找跑步机点位"}, {"rl_stop_unusual", "HotWebFragment", "理赔流程"},
                {"rl_screen_error", "HotWebFragment", "客服联系方式"}, {"rl_belt_error", "HotWebFragment", "年龄规则"},
                {"rl_key_error", "HotWebFragment", "充送活动规则"}, {"rl_user_protocol", "HotWebFragment", "用户协议"}};
        for (String[] row : rows) {
            app.tap(row[0]).waitFor(row[1]);
            assertEquals(row[0], row[2], app.text("tv_title_name"));
            // Back to the list before the next row, so that row's view can be tapped.
            app.back().waitFor("QuestionDetailFragment");
        }
    }

    @Test
    public void aFaultReportIsStoredAndConfirmed() {
        app.login(PHONE).tap("bt_mine").tap("tv_question").tap("tv_treadmill_question").waitFor("MachineStoppageFragment");
        app.tap("btn_input_code").waitFor("InputCodeFragment").type("et_input_code", "SN1001").tap("btn_start");
        // The label of check_box_2, 跑带不转, is joined with the description by a comma to make the
        // content.
        app.waitFor("MachineStoppageFragment").tap("check_box_2").type("et_describe", "跑带打滑");
        // Commit asks for confirmation, and FeedbackDialog shows after it.
        app.tap("btn_commit").tap("bt_confirm").waitFor("FeedbackDialog");
        assertEquals("{\"sn\":\"SN1001\",\"type\":\"2\",\"title\":\"故障反馈\",\"content\":\"跑带不转,跑带打滑\"}",
                feedback().toString());
        app.tap("btn_back_home").waitFor("QuestionDetailFragment");
    }

    /** The fault form's checks: a code first, then a ticked type; the text joins the ticked types and the description. */
    @Test
    public void faultFormBranches() {
        app.login(PHONE).tap("bt_mine").tap("tv_question").tap("tv_treadmill_question").waitFor("MachineStoppageFragment");
        // The checks run in order: no code first, then no ticked type, even when there is a
        // description.
        app.tap("btn_commit");
        assertEquals("[请输入跑步机编码]", app.toasts().toString());
        app.tap("btn_input_code").waitFor("InputCodeFragment").type("et_input_code", "SN1001").tap("btn_start");
        app.waitFor("MachineStoppageFragment").type("et_describe", "只有描述").tap("btn_commit");
        assertEquals("[请选择故障分类]", app.toasts().toString());
        // With an empty description, the content is just the two ticked labels joined by a comma.
        app.type("et_describe", "").tap("check_box_1").tap("check_box_9").tap("btn_commit").tap("bt_confirm");
        assertEquals("跑步机无法启动,其他问题", feedback().get("content").getAsString());
    }

    private JsonObject feedback() {
        List<JsonObject> list = state().feedback(PHONE);
        assertFalse(list.isEmpty());
        // deepCopy leaves BackendServer's entry as it is, while createDate, which differs from run
        // to run, is removed so the whole object can be compared exactly.
        JsonObject f = list.get(list.size() - 1).deepCopy();
        f.remove("createDate");
        return f;
    }

    @Test
    public void aPastUseOpensFromHistoryAndTakesAFaultReport() {
        // run() comes first, so the history holds the SN1001 use.
        run().tap("bt_mine").tap("tv_question").tap("tv_history_journey").waitFor("HistoryListFragment").waitFor("SN1001");
        app.tap("SN1001").waitFor("HistoryUseFragment");
        assertEquals("SN1001", app.text("tv_treadmill_code_value"));
        app.type("et_describe", "结束后未停机").tap("btn_commit").tap("bt_confirm").waitFor("HistoryListFragment");
        assertEquals("结束后未停机", feedback().get("content").getAsString());
        // A report made from history carries the run's treadmill code without it being typed.
        assertEquals("SN1001", feedback().get("sn").getAsString());
    }

    @Test
    public void collectedPlaybacksAndFollowedCoachesShowInMineUntilRemoved() {
        app.login(PHONE).tap("bt_discover").waitFor("晨跑燃脂课回放").tap("tv_to_look").waitFor("VideoIJKFragment");
        // 全屏 is tapped before and after, to reach the collect and follow controls and then leave
        // full screen.
        app.tap("全屏").tap("tv_collect").tap("tv_attention").tap("全屏").back().waitFor("DiscoveryLiveFragment");
        app.tap("bt_mine").tap("tv_collect").waitFor("CollectVideoFragment").waitFor("晨跑燃脂课回放");
        app.tap("晨跑燃脂课回放").waitFor("VideoIJKFragment").back().waitFor("CollectVideoFragment");
        app.tap("rl_live_playback").waitFor("CollectFragment").tap("晨跑燃脂课回放").waitFor("VideoIJKFragment");
        // Tapping tv_collect again takes the playback out of the collection.
        app.tap("全屏").tap("tv_collect").tap("全屏").back().waitFor("CollectFragment");
        assertFalse(app.screen().contains("晨跑燃脂课回放"));
        app.back().waitFor("CollectVideoFragment");
        // The playback is gone from both collection lists.
        assertFalse(app.screen().contains("晨跑燃脂课回放"));
        app.tap("bt_coach").waitFor("李教练").tap("iv_next").waitFor("CoachVideoFragment");
        // Tapping tv_attention again unfollows the coach, who then drops off the followed list.
        app.tap("晨跑燃脂课回放").waitFor("VideoIJKFragment").tap("全屏").tap("tv_attention").tap("全屏").back();
        app.back().waitFor("AttentionCoachFragment");
        assertFalse(app.screen().contains("李教练"));
    }

    @Test
    public void aCollectedVideoOpensFromMine() {
        app.login(PHONE).tap("rl_to_plan").waitFor("四周入门跑").tap("四周入门跑").waitFor("PlanDetailFragment");
        // iv_collect collects the plan's video.
        app.tap("第一周：快走与慢跑").waitFor("VideoIJKFragment").tap("iv_collect").back();
        app.back().back().tap("bt_mine").tap("tv_collect").waitFor("第一周：快走与慢跑");
        // rl_basic_video lists the collected plan video and opens it.
        app.tap("rl_basic_video").waitFor("CollectFragment").tap("第一周：快走与慢跑").waitFor("VideoIJKFragment");
    }

    @Test
    public void myPlansOpenTheirDetail() {
        app.login(PHONE).tap("rl_to_plan").waitFor("减脂训练营").tap("减脂训练营").waitFor("PlanDetailFragment");
        // Only the plan whose detail was opened is listed.
        app.back().back().tap("bt_mine").tap("tv_my_plan").waitFor("MyPlanFragment").waitFor("减脂训练营");
        assertFalse(app.screen().contains("四周入门跑"));
        app.tap("减脂训练营").waitFor("PlanDetailFragment");
        // The detail's title is the plan's name.
        assertEquals("减脂训练营", app.text("tv_white_title"));
    }
}
