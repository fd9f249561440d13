/*
 * Logs in, opens the body-trend screen from the mine tab, and checks its chart, explanation
 * popups, report list, report page and share screen against the fat records the backend state
 * holds for one phone. fats() returns those records with the newest at index 0, which is how the
 * tests use them. label formats a record's date the way these screens show it. chart reads the
 * chart view's dataList field by reflection, so points can be compared without drawing.
 */
package jobs;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.BodyBasalData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Body health, from the mine tab through the app's screens and the backend stand-in:
 * the body-fat trend with its explanation popups, the report list and a report page, sharing a
 * report.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    private static final String PHONE = "13800000009";

    @Rule
    public final App app = new App();

    @Test
    public void theTrendShowsTheLatestFiguresAndTheirDayAndExplainsThem() {
        openTrend();
        assertEquals("单位： %", app.text("tv_unit"));
        // A drag with zero offset acts as a tap at (320, 68), where the newest point is drawn.
        app.drag("hlv_lines", 320, 68, 0, 0);   // a tap on the point at the right: the newest
        JsonObject newest = fats().get(0);
        assertEquals(label(newest), app.text("tv_date"));
        assertEquals(newest.get("fatRate").getAsString(), app.text("tv_km_value"));
        assertEquals(newest.get("basalMetabolism").getAsString(), app.text("tv_kcal_value"));
        assertEquals("8:00", app.text("tv_time"));   // the stand-in measures at 08:00
        app.tap("tv_what");
        assertTrue(app.screen().contains("体脂率是指人体内脂肪重量"));
    }

    /** Each tab draws its own figure of the last five measurements, newest at the right, with its unit and explanation. */
    @Test
    public void eachTabDrawsItsFigureOverTheLastMeasurementsOrNothingWhenThereAreNone() {
        openTrend();
        String[][] tabs = {
                {"bt_basal_metabolic_rate", "basalMetabolism", "什么是基础代谢率", "单位： kcal", "基础代谢率是指"},
                {"bt_body_fat_rate", "fatRate", "什么是体脂率", "单位： %", "体脂率是指"}};
        for (String[] tab : tabs) {
            app.tap(tab[0]);
            List<String> expected = new ArrayList<>();
            // The five newest records, index 0 first, match the chart's order from the right. This
            // needs at least five records. A point reads like "22.5 3月4日", with the float printed
            // as Java prints it.
            for (JsonObject fat : fats().subList(0, 5)) {
                expected.add(fat.get(tab[1]).getAsFloat() + " " + label(fat));
            }
            assertEquals(tab[0], expected, chart());
            assertEquals(tab[2], app.text("tv_what"));
            assertEquals(tab[3], app.text("tv_unit"));
            app.tap("tv_what");
            assertTrue(tab[0], app.screen().contains(tab[4]));
            // Back closes the explanation popup before the next tab.
            app.back();
        }
        app.back();
        // Clearing the stored records and reopening the screen brings up the empty state. The
        // chart's dataList is then null or empty, and chart() gives an empty list either way.
        BackendServer.state().fatRecords(PHONE).clear();
        app.tap("rl_body_trend").waitFor("HealthyMonitorFragment");
        assertTrue(app.visible("rl_empty"));
        assertFalse(app.visible("sv_content"));
        assertTrue(chart().isEmpty());
    }

    @Test
    public void aReportOfTheListOpensItsPage() {
        // The title's right button opens the report list; waiting on the newest label means the
        // list has loaded.
        openTrend().tap("rl_title_right").waitFor(label(fats().get(0)));
        String list = app.screen();
        assertTrue(list.indexOf(label(fats().get(0))) < list.indexOf(label(fats().get(1))));
        // the year heads the first row, and again only where it changes
        assertTrue(list.split("tv_year:").length < list.split("tv_month:").length);
        JsonObject second = fats().get(1);
        app.tap(label(second)).waitFor("HealthyTestWebFragment");
        // The page is identified by the record's id in the report URL.
        assertTrue(app.screen().contains("health-report.html?fatId=" + second.get("id").getAsString()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the report's picture is a real PNG
    public void aSharedReportIsNotSentAndTheUserIsTold() {
        openTrend().tap("rl_title_right").waitFor(label(fats().get(0))).tap(label(fats().get(0)));
        app.tap("rl_title_right").waitFor("ShareHealthyFragment");
        assertNotNull(((ImageView) app.activity().findViewById(R.id.iv_web_img)).getDrawable());
        app.tap("iv_wechat");
        assertTrue(app.toasts().contains("微信未安装"));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.activity().getPackageManager()).installPackage(wechat);
        app.tap("iv_wechat_fri");
        assertTrue(app.toasts().toString(), app.toasts().contains(" 分享失败啦"));
        app.tap("iv_save");
        // The first toast is the save message. substring(6) drops its six-character prefix
        // "图片保存于：" to leave the path, which must name an existing file.
        String saved = app.toasts().get(0);
        assertTrue(saved, saved.startsWith("图片保存于：") && new File(saved.substring(6)).isFile());
    }

    private App openTrend() {
        // Logs in afresh each time, so each test starts from the home tab.
        return app.login(PHONE).tap("bt_mine").tap("rl_body_trend").waitFor("HealthyMonitorFragment");
    }

    private static List<JsonObject> fats() {
        return BackendServer.state().fatRecords(PHONE);
    }

    /** "M月d日" of a record's createDate (yyyy-MM-dd HH:mm:ss). */
    private static String label(JsonObject fat) {
        String date = fat.get("createDate").getAsString();
        // parseInt drops leading zeros, so "03" and "04" give "3月4日". The exercise screens use the
        // zero-padded "MM月dd日" instead.
        return Integer.parseInt(date.substring(5, 7)) + "月" + Integer.parseInt(date.substring(8, 10)) + "日";
    }

    /** The chart's points in drawing order from the right: "value label". */
    private List<String> chart() {
        View lines = app.activity().findViewById(R.id.hlv_lines);
        List<String> points = new ArrayList<>();
        // Reads the view's private field. It is null before any data is set, which chart() treats
        // as no points.
        List<BodyBasalData> data = ReflectionHelpers.getField(lines, "dataList");
        for (BodyBasalData point : data == null ? new ArrayList<BodyBasalData>() : data) {
            points.add(point.getData() + " " + point.getTime());
        }
        return points;
    }
}
