/*
 * Drives two scanned runs through the app's screens, then checks what the exercise-data screen and
 * its day, week and month details show against the run records the backend state holds for one
 * phone. twoRuns leaves both runs in BackendServer.state(), and run, label and assertFigures turn
 * those records into the strings the screens should show, so each test calls twoRuns before it
 * reads run(0) or run(1). Views are read through the App rule, by id, by visible text or from the
 * screen dump, and each figure is compared with a value worked out from the stored run.
 */
package jobs;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mivoro.android.suipaoandroid.function.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import backend.BackendServer;
import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Exercise data, through the app's screens and the backend stand-in, after two runs made
 * through the app 40 days apart (so each falls in its own day, week and month): the bars per period,
 * a bar's figures, the day's and the week's detail, share.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseDataJobsTest {

    /**
     * The account that app.home, the backend state and run all key on; records for any other phone
     * are never read here.
     */
    private static final String PHONE = "13800000012";
    private static final String QR = "http://wap.treadrun.example/index.html?sn=";
    /**
     * Milliseconds, for advanceClock: the backend clock is moved rather than waited on.
     */
    private static final long MINUTE = 60000L, DAY = 86400000L;

    @Rule
    public final App app = new App();

    /** From home, two runs through the scanner, of 10 and then 20 minutes, 40 days apart; then home. */
    private App twoRuns() throws Exception {
        // Funds the account before the scans, since each of the two runs is paid through the
        // deduct screen's "8元" option.
        BackendServer.state().setBalance(PHONE, 20);
        for (int minutes = 10; minutes <= 20; minutes += 10) {
            // The first pass adds nothing and the second adds 40 days before scanning. More than
            // 31 days apart puts the two runs in different days, weeks and months, so every tab
            // shows two bars.
            BackendServer.state().advanceClock(minutes == 20 ? 40 * DAY : 0);
            app.tap("iv_to_zxing").waitFor("ScannerFragment").scan(QR + "SN2001");
            app.waitFor("DeductBalanceFragment").tap("8元").tap("tv_now_pay").waitFor("InRunningActivity");
            // The run's length comes from moving the backend clock, so the stop screen reports 10
            // and then 20 minutes without real waiting.
            BackendServer.state().advanceClock(minutes * MINUTE);
            // Waiting for "分钟" makes sure the finished run's minutes are shown, and so recorded,
            // before going home.
            app.tap("tv_stop_running").waitFor("OverRunningActivity").waitFor("分钟");
            app.tap("tv_back_home").waitFor("HomeFragment");
        }
        return app;
    }

    /** The older run (10 minutes) and the newer (20). */
    private static JsonObject run(int i) {
        // Counts from the list's end, so run(0) is its last entry and run(1) the one before. After
        // twoRuns these are the 10-minute and the 20-minute run.
        List<JsonObject> runs = BackendServer.state().runs(PHONE);
        return runs.get(runs.size() - 1 - i);
    }

    private static String s(JsonObject o, String key) {
        // Gson returns null for an absent key, so a missing field fails here with a
        // NullPointerException rather than a wrong label.
        return o.get(key).getAsString();
    }

    /** The label of a run's period as the tabs show it: day "MM月dd日", week "MM/dd~MM/dd", month "MM月". */
    private static String label(String tab, JsonObject run) {
        // endTime is cut by position as yyyy-MM-dd…: the month sits at characters 5–6 and the day
        // at 8–9.
        String date = s(run, "endTime");
        if (tab.equals("bt_week")) {
            Calendar c = Calendar.getInstance();
            // The week label is built from the millisecond "end" field instead of endTime, using
            // the default Calendar's week rules.
            c.setTimeInMillis(run.get("end").getAsLong());
            // getWeekYear rather than YEAR keeps a week that crosses the new year paired with the
            // year its week number belongs to.
            return DateUtils.getWeekRange(String.valueOf(c.getWeekYear()), String.valueOf(c.get(Calendar.WEEK_OF_YEAR)));
        }
        // Any tab other than bt_week and bt_date falls through to the month form, so bt_month
        // needs no branch of its own.
        return date.substring(5, 7) + "月" + (tab.equals("bt_date") ? date.substring(8, 10) + "日" : "");
    }

    /** The screen shows a, then b (the last time it shows b). */
    private void assertInOrder(String a, String b) {
        String screen = app.screen();
        // The contains check is needed because indexOf gives -1 for a missing a, which would pass
        // the comparison. A missing b gives lastIndexOf -1 and fails.
        assertTrue(screen, screen.contains(a) && screen.indexOf(a) < screen.lastIndexOf(b));
    }

    /** The text of a view further down the screen (the radar's figures). */
    private String below(String id) {
        // Resolves the id name to a resource id at run time and reads the view straight from the
        // activity, since these figures aren't reached through app.text.
        return ((TextView) app.activity().findViewById(app.activity().getResources().getIdentifier(id, "id", app.activity().getPackageName()))).getText().toString();
    }

    /** The number a figure starts with ("8.00km/h", "25.00%"). */
    private static double number(String text) {
        // Drops everything from the first character that is neither a digit nor a dot: "8.00km/h"
        // becomes 8.00 and "25.00%" becomes 25.00.
        return Double.parseDouble(text.replaceAll("[^0-9.].*", ""));
    }

    private void assertFigures(JsonObject run) {
        assertEquals(s(run, "duration"), app.text("tv_data_m_value"));
        // Mileage is stored in metres and shown as a float's string: 2000 gives "2.0", 1500 gives
        // "1.5".
        assertEquals(String.valueOf(run.get("totlaMileage").getAsInt() / 1000f), app.text("tv_mileage_km_value"));
        assertEquals(s(run, "cal"), app.text("tv_calorie_kcal_value"));
    }

    @Test
    public void homeShowsTheDaysBarsAndABarItsFigures() throws Exception {
        app.home(PHONE);
        // The screen opens with the newest day's bar selected, so the figures at first are the
        // 20-minute run's.
        twoRuns().tap("tv_week_km").waitFor("ExerciseDataValueFragment");
        assertEquals(label("bt_date", run(1)), app.text("tv_data"));
        assertFigures(run(1));
        // Bars are laid out oldest first in the dump, so the 10-minute bar comes before the
        // 20-minute one.
        assertInOrder("tv_duration: 10", "tv_duration: 20");
        // Tapping by the label's text selects the older day's bar.
        app.tap(label("bt_date", run(0)));
        assertEquals(label("bt_date", run(0)), app.text("tv_data"));
        assertFigures(run(0));
        assertEquals(s(run(0), "step"), app.text("tv_exercise_step_num"));
        // Reopening the screen from the mine tab resets the selection to the newest day.
        app.back().tap("bt_mine").tap("tv_exercise_data").waitFor("ExerciseDataValueFragment");
        assertEquals(label("bt_date", run(1)), app.text("tv_data"));
    }

    @Test
    public void theDayDetailMeasuresTheRunAgainstTheDailyTargetsAndTheWeekDetailItsRange() throws Exception {
        app.home(PHONE);
        twoRuns().tap("tv_week_km").waitFor("ExerciseDataValueFragment").tap(label("bt_date", run(0)));
        // "运动的第" marks the sport-day line, so the detail has loaded before any figure is read.
        app.tap("ll_data").waitFor("DayExerFragment").waitFor("运动的第");
        JsonObject run = run(0);
        float km = run.get("totlaMileage").getAsInt() / 1000f;
        assertEquals(label("bt_date", run), app.text("tv_day_time"));
        assertEquals("10min", app.text("tv_duration"));
        assertEquals(km + "km", app.text("tv_km"));
        assertEquals(s(run, "cal") + "kcal", app.text("tv_kcal"));
        // Ten minutes of running make the speed km × 6 km/h. A tolerance of 0.006 allows for the
        // two decimals shown.
        assertEquals(km * 6, number(app.text("tv_velocity")), 0.006);
        assertEquals("运动的第2天", app.text("tv_sport_day"));
        // against 40 min, 5 km, 350 kcal, 10000 steps, 8 km/h
        assertEquals(25, number(below("tv_rander_duration")), 0.006);
        assertEquals(run.get("totlaMileage").getAsInt() / 50.0, number(below("tv_rander_km")), 0.006);
        assertEquals(run.get("cal").getAsInt() / 3.5, number(below("tv_rander_kcal")), 0.006);
        assertEquals(run.get("step").getAsInt() / 100.0, number(below("tv_rander_steps")), 0.006);
        // Speed is km×6 against 8 km/h and is capped at 100.
        assertEquals(Math.min(100, km * 6 / 8 * 100), number(below("tv_rander_velocity")), 0.006);
        // The week tab selects the newest week, so its detail is run(1)'s.
        app.back().waitFor("ExerciseDataValueFragment").tap("bt_week").tap("ll_data").waitFor("ExerciseDetailFragment");
        assertEquals(label("bt_week", run(1)), app.text("tv_exer_data"));
        // "20" matches the newer run's 20 minutes, the only run in that week.
        assertEquals("20", app.text("tv_exer_step"));
        assertEquals(s(run(1), "cal"), app.text("tv_hot_consume"));
        assertEquals("0", app.text("tv_percent_value"));   // the progress, once the targets are loaded
    }

    @Test
    public void theWeekDetailShowsTheWeeksProgressTowardItsTarget() throws Exception {
        app.home(PHONE).tap("cdv_week_data").waitFor("ExerciseTargetFragment").tap("tv_adjust_target");
        app.drag("seek_bar_day_time", 160, 10, -100, 0);   // 15 minutes a day
        app.drag("seek_bar_week_day", 160, 10, -77, 0);    // 1 day a week
        // The day slider alone sets this value. The week slider's single day makes the weekly
        // target 15 × 1 = 15 minutes.
        assertEquals("15", app.text("tv_sport_time_value"));
        app.tap("tv_save_target").back().back().waitFor("HomeFragment");
        twoRuns().tap("tv_week_km").waitFor("ExerciseDataValueFragment").tap("bt_week").tap(label("bt_week", run(0)));
        // The wait gives the percent time to settle on the loaded target. The older week has 10 of
        // 15 minutes, 66.7%, shown truncated as "66" and not reached.
        app.tap("ll_data").waitFor("未达成").waitSeconds(1.5);
        assertEquals("66", app.text("tv_percent_value"));
        // The newer week has 20 of 15 minutes, 133.3%, shown as "133" and reached.
        app.back().waitFor("ExerciseDataValueFragment").tap(label("bt_week", run(1))).tap("ll_data").waitFor("目标达成").waitSeconds(1.5);
        assertEquals("133", app.text("tv_percent_value"));
    }

    @Test
    public void sharingSharesNothingAndSaysSo() throws Exception {
        app.home(PHONE);
        twoRuns().tap("tv_week_km").waitFor("ExerciseDataValueFragment").tap("ll_data").waitFor("DayExerFragment");
        app.tap("btn_share").waitFor("BottomShareDialog").tap("tv_wechat_share");
        // With no chat package installed, the first share button only toasts.
        assertTrue(app.toasts().contains("微信未安装！"));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package under that name with Robolectric's package manager, so the app now
        // finds it installed and tries to share.
        shadowOf(app.activity().getPackageManager()).installPackage(wechat);
        app.tap("tv_wechatfrient_share");
        // The expected toast starts with a space, and the match is exact.
        assertTrue(app.toasts().toString(), app.toasts().contains(" 分享失败啦"));
        // The share dialog has closed after the failed share.
        assertFalse(app.screen().contains("BottomShareDialog"));
        // The month detail's own share button gives the same failure toast.
        app.back().waitFor("ExerciseDataValueFragment").tap("bt_month").tap("ll_data").waitFor("ExerciseDetailFragment");
        app.tap("tv_wechat_share");
        assertTrue(app.toasts().toString(), app.toasts().contains(" 分享失败啦"));
    }

    /** No runs: each tab shows the empty view. Then each tab: its periods' bars, oldest first, the newest selected, and the detail it opens. */
    @Test
    public void periodBranches() throws Exception {
        // One row per tab: the tab's id, the detail fragment it opens, and the detail view that
        // shows the period's label.
        String[][] tabs = {
                // tab, detail, its view that shows the period's label
                {"bt_date", "DayExerFragment", "tv_day_time"},
                {"bt_week", "ExerciseDetailFragment", "tv_exer_data"},
                {"bt_month", "ExerciseDetailFragment", "tv_day_or_month"},
        };
        app.home(PHONE).tap("tv_week_km").waitFor("ExerciseDataValueFragment");
        for (String[] tab : tabs) {
            app.tap(tab[0]);
            // Before any run, every tab shows rl_empty and hides sv_have_data; the tab's id is the
            // failure message.
            assertTrue(tab[0], app.visible("rl_empty") && !app.visible("sv_have_data"));
        }
        // The empty view's button leads back home, where twoRuns starts.
        app.tap("tv_to_check").waitFor("HomeFragment");
        twoRuns().tap("tv_week_km").waitFor("ExerciseDataValueFragment");
        for (String[] tab : tabs) {
            app.tap(tab[0]);
            // On every tab the older period's label comes before the newer one's.
            assertInOrder(label(tab[0], run(0)), label(tab[0], run(1)));
            assertEquals(label(tab[0], run(1)), app.text("tv_data"));
            assertFigures(run(1));
            app.tap("ll_data").waitFor(tab[1]);
            // The detail's header shows the newest period, the one the tab selected.
            assertEquals(tab[0], label(tab[0], run(1)), app.text(tab[2]));
            app.back().waitFor("ExerciseDataValueFragment");
        }
    }
}
