/*
 * Opens the map from home's nearby row after logging in. The tests then check what the Baidu map,
 * its point panel, search, the point list and walking navigation show for the points BackendServer
 * serves. openMap is the usual start. The compass test instead logs in, adds a shadow orientation
 * sensor and only then opens the map, and it reads the map's private location data by reflection.
 * The walking test switches the App's location off and on around the settings prompt.
 */
package jobs;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.mivoro.android.suipaoandroid.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map's jobs, from home's nearby points through MapFragment and the backend
 * stand-in's points (near the stand-in location, 30.2741, 120.1551): the points as markers and a
 * point's panel, search, the list, walking there and going to run.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    @Rule
    public final App app = new App();

    /** Home's nearby points -> the map, with the nearest point in its panel. */
    private void openMap() {
        // After this the panel shows the nearest point, 阳光花园小区.
        app.login("13800000013").tap("rl_nearby_next").waitFor("MapFragment");
    }

    @Test
    public void aTappedMarkerShowsItsPointAndTreadmills() {
        openMap();
        assertEquals("阳光花园小区", app.text("tv_points_name"));
        // Tapping by text reaches the marker labelled with this point's name.
        app.tap("星河健身驿站");   // its marker
        assertEquals("星河健身驿站", app.text("tv_points_name"));
        assertEquals("星河路12号", app.text("tv_points_address"));
        assertEquals("2/3", app.text("tv_point_num"));
        // Dragging the handle up by 500 opens the panel far enough for the treadmill rows to
        // appear in the screen dump.
        app.drag("iv_btn_put", 0, -500);
        String panel = app.screen();
        assertTrue(panel, panel.contains("tv_point_text: 3号机") && panel.contains("tv_point_state: 使用中"));
    }

    @Test
    public void aSlowTurnOfThePhoneTurnsTheLocationMarker() {
        app.login("13800000013");
        SensorManager sensors = (SensorManager) app.activity().getSystemService(Context.SENSOR_SERVICE);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // The sensor is added before the map opens, so it is there when the map registers its
        // listener.
        shadowOf(sensors).addSensor(compass);
        app.tap("rl_nearby_next").waitFor("MapFragment");
        // The expected 1.6 is what a one-degree rule against the last applied heading gives,
        // counting from 0. 0.8 is too small, 1.6 is applied, and 2.4 is only 0.8 past it, so it is
        // dropped.
        for (float heading : new float[] {0.8f, 1.6f, 2.4f}) {   // under 1 degree a step
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(compass, new float[] {heading, 0, 0}).build());
        }
        BaiduMap map = ((MapView) app.activity().findViewById(R.id.mv_baidu_map)).getMap();
        // Read straight from BaiduMap's private locationData; delta 0 requires the exact heading.
        assertEquals(1.6f, ReflectionHelpers.<MyLocationData>getField(map, "locationData").direction, 0);
    }

    @Test
    public void aSearchedPointShowsOnTheMapAndInTheHistory() {
        openMap();
        // The first iv_search opens search and the second runs it on the typed keyword; tapping
        // the result returns to the map.
        app.tap("iv_search").type("et_search", "滨江").tap("iv_search").tap("滨江公园跑步点").waitFor("MapFragment");
        assertEquals("滨江公园跑步点", app.text("tv_points_name"));
        app.tap("iv_search");
        // One search leaves exactly one history tag.
        assertEquals(1, ((ViewGroup) app.activity().findViewById(R.id.tfl_history)).getChildCount());
        app.tap("滨江公园跑步点");   // the history tag, above the nearby ones
        assertTrue(app.where().endsWith("MapFragment"));
        assertEquals("滨江大道1号", app.text("tv_points_address"));
    }

    @Test
    public void searchShowsMatchesOrAllForNoKeywordAndSaysWhenNothingMatches() {
        openMap();
        // Each row holds the keyword, the expected result count and the expected toast; an empty
        // keyword lists all three points.
        String[][] cases = {{"星河", "1", ""}, {"不存在的点", "0", "没有查找到数据"}, {"", "3", ""}};
        for (String[] c : cases) {
            app.tap("iv_search").type("et_search", c[0]).tap("iv_search");
            RecyclerView results = (RecyclerView) app.activity().findViewById(R.id.rv_search_data);
            assertEquals(c[0], Integer.parseInt(c[1]), results.getAdapter().getItemCount());
            // The results area shows only when something matched.
            assertEquals(c[0], !c[1].equals("0"), app.visible("rl_search_after"));
            assertEquals(c[0], !c[2].isEmpty(), app.toasts().contains(c[2]));
            // Back to the map, so each case starts from the same screen.
            app.back().waitFor("MapFragment");
        }
    }

    @Test
    public void aPointPickedFromTheListShowsOnTheMap() {
        openMap();
        app.tap("iv_points_list").waitFor("EstateListFragment").tap("星河健身驿站").waitFor("MapFragment");
        assertEquals("星河健身驿站", app.text("tv_points_name"));
    }

    @Test
    public void walkingThereAsksForLocationWhenItIsOffThenPlansTheRoute() {
        openMap();
        // With location off, walking asks for GPS. The prompt's button sends the user to the
        // location settings, and notes() records that intent.
        app.location(false).tap("tv_distance").waitFor("步行导航需要GPS权限").tap("前往打开");
        assertTrue(app.notes().toString(), app.notes().toString().contains("LOCATION_SOURCE_SETTINGS"));
        // Turning location on and coming back lets route planning start. It raises a toast and
        // opens the walking guide from the device location to the panel's point.
        app.location(true).back();
        assertTrue(app.toasts().contains("开始算路，请稍后..."));
        assertEquals("WNaviGuideActivity", app.where());
        assertTrue(app.screen(), app.screen().contains("30.27410, 120.15510 -> 30.27660, 120.15800"));
    }

    @Test
    public void goingToRunOpensTheScanner() {
        openMap();
        app.tap("tv_to_run").waitFor("StartCostActivity");
        // The scanner replaces the map in the path.
        assertFalse(app.where().contains("MapFragment"));
    }
}
