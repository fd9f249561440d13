/*
 * Drives the app under Robolectric through its running screens while reading and setting the
 * backend's State directly, which every test reaches through BackendServer.state(). A test first
 * opens the scanner with a chosen balance, scans or types a treadmill code and pays. It then taps
 * through the screens and compares what they show with the balance, treadmill status and clock
 * held in that State. Because the State is shared, each test sets the balance it needs before
 * scanning. advanceClock moves the backend's time, so a run can be stopped or can run out without
 * real waiting.
 */
package jobs;

import com.mivoro.android.suipaoandroid.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.State;
import cn.iwgang.countdownview.CountdownView;
import harness.App;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Running, through the app's screens and the backend stand-in: scan or type a
 * treadmill's code, pay, run, add time, stop, the result; the branches of a start.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningJobsTest {

    private static final String PHONE = "13800000021";
    /** The QR code a treadmill carries: its sn in the query. */
    private static final String QR = "http://wap.treadrun.example/index.html?sn=";
    /**
     * Milliseconds in a minute; used both to turn the countdown's remaining time into minutes and
     * to move the backend clock.
     */
    private static final long MINUTE = 60000L;

    @Rule
    public final App app = new App();

    private static State state() {
        return BackendServer.state();
    }

    /**
     * Reads the balance from the user's JSON in State rather than from a screen, so a charge is
     * checked apart from what the app shows.
     */
    private static double money(String phone) {
        return state().user(phone).get("money").getAsDouble();
    }

    /** Home of a user with this balance, then the scanner. */
    private App scanner(double balance) {
        app.home(PHONE);
        state().setBalance(PHONE, balance);
        return app.tap("iv_to_zxing").waitFor("ScannerFragment");
    }

    /** Scans the pay-per-time treadmill SN2001 and pays the duration with this price from the balance. */
    private App countdownRun(String price) throws Exception {
        // A balance of 20 covers either tile the tests pick; the price is matched by the tile's
        // label, so "8" taps the 8元 tile.
        scanner(20).scan(QR + "SN2001").waitFor("DeductBalanceFragment").tap(price + "元").tap("tv_now_pay");
        return app.waitFor("InRunningActivity");
    }

    private long remainingMinutes() {
        // The half-second wait lets the countdown start, and rounding to whole minutes absorbs it:
        // 30 minutes less 0.5 s is 1,799,500 ms, or 29.99 minutes, which rounds to 30.
        app.waitSeconds(0.5);
        return Math.round(((CountdownView) app.activity().findViewById(R.id.tv_time)).getRemainTime() / (double) MINUTE);
    }

    @Test
    public void scanAPayPerTimeTreadmillPayFromTheBalanceAndCountDown() throws Exception {
        scanner(20).scan(QR + "SN2001").waitFor("DeductBalanceFragment").tap("8元");
        assertEquals("￥8", app.text("tv_money_value"));
        assertEquals("￥-8", app.text("tv_balance_deduction"));
        app.tap("tv_now_pay").waitFor("InRunningActivity");
        // From a balance of 20, the 8元 tile buys 30 minutes and leaves 12, and the treadmill's
        // status in State becomes 2 while it runs.
        assertEquals(30, remainingMinutes());
        assertEquals(12, money(PHONE), 0.001);
        assertEquals("2", state().treadmill("SN2001").get("status").getAsString());
    }

    @Test
    public void addTimeWhileRunning() throws Exception {
        // A second purchase during the run extends the same countdown: 8元 and 5元 give 30 + 15 = 45
        // minutes, and the balance goes from 20 to 20 − 13 = 7.
        countdownRun("8").tap("tv_add_time").waitFor("DeductBalanceFragment").tap("5元").tap("tv_now_pay");
        app.waitFor("InRunningActivity");
        assertEquals(45, remainingMinutes());
        assertEquals(7, money(PHONE), 0.001);
    }

    @Test
    public void stopShowsTheRunThenItsDetailAndHome() throws Exception {
        countdownRun("8");
        // Moving the backend clock 10 minutes makes the stop record a 10-minute run; the result
        // screen is waited on until its 分钟 text has appeared.
        state().advanceClock(10 * MINUTE);
        app.tap("tv_stop_running").waitFor("OverRunningActivity").waitFor("分钟");
        assertEquals("8", app.text("tv_consume_num"));
        // Distance and steps are compared within a tolerance, not exactly.
        assertEquals(1.333, Double.parseDouble(app.text("tv_distance")), 0.005);
        assertEquals(1667, Integer.parseInt(app.text("tv_step")), 5);
        assertEquals("10分钟", app.text("tv_running_time"));
        // Stopping puts the treadmill back to status 1.
        assertEquals("1", state().treadmill("SN2001").get("status").getAsString());
        // The share button opens the run's detail; back returns to the result screen, whose home
        // button must land on the home tab inside Main2Activity.
        app.tap("tv_share_performance").waitFor("ExerDetailActivity").back();
        app.tap("tv_back_home").waitFor("HomeFragment");
        assertTrue(app.where(), app.where().startsWith("Main2Activity"));
    }

    @Test
    public void theHomeBannerOpensTheRunAndTheTimeRunningOutEndsIt() throws Exception {
        // Leaving the run with back shows the in-use banner on home, and that banner leads back to
        // the run screen.
        countdownRun("5").back().waitFor("HomeFragment").waitFor("正在使用");
        app.tap("rl_point_remind").waitFor("RunningEstateActivity");
        app.tap("tv_question").waitFor("QuestionDetailActivity").back().waitFor("RunningEstateActivity");
        // 16 minutes passes the 15 bought for 5元; after a relaunch the app lands on the result
        // screen, which records the 15 paid minutes, not the 16 elapsed.
        state().advanceClock(16 * MINUTE);
        app.launch().waitFor("OverRunningActivity").waitFor("分钟");
        assertEquals("15分钟", app.text("tv_running_time"));
        assertEquals("5", app.text("tv_consume_num"));
    }

    @Test
    public void typeACommunityTreadmillsCodeRunAndStop() throws Exception {
        // A community treadmill is started by typing its code; the balance goes from 10 to 8, so 2
        // is charged at the start, and the result screen shows the same 2.
        scanner(10).tap("tv_input_code").waitFor("InputCodeFragment").type("et_input_code", "SN1001");
        app.tap("btn_start").waitFor("RunningEstateActivity").waitSeconds(3);
        // Unlike the pay-per-time run, this timer counts up from zero: after 3 s it must read
        // 00:00:0 followed by one digit.
        assertTrue(app.text("tv_time"), app.text("tv_time").matches("00:00:0\\d"));
        assertEquals(8, money(PHONE), 0.001);
        app.tap("tv_stop_running").waitFor("OverRunningActivity").waitFor("分钟");
        assertEquals("2", app.text("tv_consume_num"));
    }

    /** What a scanned code starts, by treadmill type, balance and month card; a busy or unknown treadmill. */
    @Test
    public void startBranches() throws Exception {
        // Each row is one scan; only the two rows with a tile pick a duration. For example, SN3001
        // with 5 in balance and the 8元 tile leads to a confirm-pay prompt for the shortfall, while
        // SN1002 with 1.5 goes to recharge without any charge.
        String[][] cases = {
                // sn, balance, month card, the duration picked (type 4), where it goes, balance after
                {"SN1001", "2", "", "", "RunningEstateActivity", "0"},
                {"SN1002", "1.5", "", "", "Recharge2Activity", "1.5"},
                {"SN2001", "0", "card", "", "RunningEstateActivity", "0"},
                {"SN2002", "8", "", "8元", "InRunningActivity", "0"},
                {"SN3001", "5", "", "8元", "确认支付3.0元", "5"},
                {"SN2003", "20", "", "", "OpenFailedFragment", "20"},
                {"SNX", "20", "", "", "ScannerFragment", "20"},
        };
        app.home(PHONE);
        for (String[] c : cases) {
            state().setBalance(PHONE, Double.parseDouble(c[1]));
            // An empty card column clears the month card; otherwise the card ends ten days from
            // now, so SN2001 starts with balance 0 and nothing is charged.
            state().setMonthCardEndDate(PHONE, c[2].isEmpty() ? null
                    : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 10 * 86400000L)));
            // Each row relaunches the app, so every scan starts again from home.
            app.launch().waitFor("HomeFragment").tap("iv_to_zxing").waitFor("ScannerFragment").scan(QR + c[0]);
            if (!c[3].isEmpty()) {
                app.waitFor("DeductBalanceFragment").tap(c[3]);
                // The shortfall row checks the payable amount, 8 − 5 = 3.0, before paying.
                if (c[4].startsWith("确认支付")) {
                    assertEquals("￥3.0", app.text("tv_money_result"));
                }
                app.tap("tv_now_pay");
            }
            // Column five is a screen name or, for the shortfall row, a text; both are waited for
            // in the same way.
            app.waitFor(c[4]).waitSeconds(0.5);
            // The sn is the assertion message, so a failing row names itself.
            assertEquals(c[0], Double.parseDouble(c[5]), money(PHONE), 0.001);
            // Rows that start a run stop it, so no run is still open when the next row scans.
            if (c[4].endsWith("RunningEstateActivity") || c[4].endsWith("InRunningActivity")) {
                app.tap("tv_stop_running").waitFor("OverRunningActivity");
            } else if (c[4].startsWith("确认支付")) {
                // Confirming leaves exactly one pending order, and the balance of 5 is untouched.
                app.tap("btn_commit").waitSeconds(1);
                assertEquals(1, state().pendingOrders(PHONE).size());
                assertEquals(5, money(PHONE), 0.001);
            } else if (c[0].equals("SN2003")) {
                assertEquals("开机失败", app.text("tv_state"));
            } else if (c[0].equals("SNX")) {
                // An unknown code keeps the scanner open and only shows a toast.
                assertEquals("跑步机不存在", ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
