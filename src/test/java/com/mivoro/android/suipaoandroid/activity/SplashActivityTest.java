/*
 * Drives the app through the App rule and BackendServer and checks where the splash screen leads.
 * With no ad and no login it goes to the login choice, and with an ad the ad screen counts down
 * first. Pressing back before the splash or the ad moves on opens nothing, and a stored login
 * leads to the home tabs. Screens are identified by the "Activity > Fragment" path that
 * app.where() returns.
 */
package com.mivoro.android.suipaoandroid.activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Where the splash screen goes, through the app's screens and the backend stand-in:
 * the login choice on a first launch, the ad first when the backend has one, the home tabs for a
 * stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The rule is an instance field, and JUnit makes a new test instance for each test method, so
     * each test gets its own App.
     */
    @Rule
    public final App app = new App();

    @Test
    public void firstLaunchWithoutAdGoesToTheLoginChoice() {
        app.launch().waitFor("Login2Activity");
        assertEquals("Login2Activity > Login2Fragment", app.where());
        assertEquals("手机号登录", app.text("tv_phone_login"));
        assertTrue(app.visible("tv_wechat_login") && app.visible("tv_agreement"));
    }

    @Test
    public void anAdCountsDownThenGoesToTheLoginChoice() {
        BackendServer.state().addAd("img/ad1.png");
        // The checks fall 1.5 s and then 3.5 s after ADActivity appears, between whole seconds.
        // The ad is expected to move on to the login choice with no tap.
        app.launch().waitFor("ADActivity").waitSeconds(1.5);
        assertEquals("3秒 跳过", app.text("tv_time_advance"));
        app.waitSeconds(2);
        assertEquals("1秒 跳过", app.text("tv_time_advance"));
        app.waitFor("Login2Activity");
        assertEquals("Login2Activity > Login2Fragment", app.where());
    }

    @Test
    public void leavingTheSplashOrTheAdBeforeItMovesOnOpensNothing() {
        app.launch().back().waitSeconds(3);
        // app.where() is only the failure message; it names the screen that opened if one did.
        assertNull(app.where(), app.activity());
        BackendServer.state().addAd("img/ad1.png");
        // Same check for the ad screen, after BackendServer is given an ad within the same test.
        app.launch().waitFor("ADActivity").back().waitSeconds(5);
        assertNull(app.where(), app.activity());
    }

    @Test
    public void storedLoginGoesToTheHomeTabs() {
        app.login("13800000001").launch().waitFor("Main2Activity");
        // startsWith accepts further fragments nested below HomeFragment.
        assertTrue(app.where(), app.where().startsWith("Main2Activity > MainRoot2Fragment > HomeFragment"));
        assertEquals("首页", app.text("bt_home"));
        assertTrue(app.visible("bt_discover") && app.visible("bt_mine"));
    }
}
