/*
 * Drives the app end to end under Robolectric through the App rule, which taps, types and drags
 * views by id or text, reads screen text, reports the current activity and fragment path from
 * where(), and relaunches the app. Each test starts by launching, logging in or opening home.
 * BackendServer supplies the SMS codes and the stored user record, and the tests compare that
 * record with what the screens show. phoneLogin and logOut chain the steps the returning-user case
 * repeats. touch and shownValue feed raw MotionEvents to the RulerView and read its private
 * drawing state by reflection.
 */
package jobs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.widget.RulerView;
import com.mivoro.suipao_core.http.HttpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Logging in and out, from the login choice the first start opens, through the app's
 * screens and the backend stand-in: by phone and SMS code (a new user's profile steps and the
 * guide; a returning user), by WeChat (not signed in), the user agreement, logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Every test here acts as this one number; BackendServer keys the stored user and the last SMS
     * code by it.
     */
    private static final String PHONE = "13900000005";
    /** A wheel row of the pickers: 16 dp text, 1.6 line spacing. */
    private static final float ROW = 25.6f;

    /**
     * JUnit builds a fresh App for each test method, and all screen actions go through it.
     */
    @Rule
    public final App app = new App();

    @Test
    public void aNewUserFillsSexBirthdayHeightWeightPassesTheGuideAndSeesThemInTheProfile() {
        // Sending the code starts the 60-second countdown that the button's text shows next.
        app.launch().waitFor("Login2Fragment").tap("tv_phone_login").type("et_phone_num", PHONE).tap("tv_send_auth_code");
        assertEquals("60秒后重新获取", app.text("tv_send_auth_code"));
        // The code typed is the one BackendServer recorded for this number, so the login goes
        // through.
        app.type("et_auth_code", BackendServer.lastSmsCode(PHONE)).tap("tv_send_login");
        assertEquals("Login2Activity > SexBornFragment", app.where());
        // The drags start at x 60 and 180 inside the picker, which puts them on the year and month
        // wheels; the day wheel is left alone, so the birthday ends on the 01.
        app.tap("rb_woman")
                .drag("date_time_picker", 60, 90, 0, -90 * ROW)     // year wheel: 1900 -> 1990
                .drag("date_time_picker", 180, 90, 0, -4 * ROW)     // month wheel: 01 -> 05
                .tap("tv_next_pager");
        assertEquals("Login2Activity > HeightWeightFragment", app.where());
        // Leftward drags raise the values: 1000 / 200 = 5 cm on height, 400 / 200 = 2 kg on
        // weight.
        app.drag("rv_height_ruler", -1000, 0)                        // 200 dp a cm: 170 -> 175
                .drag("rv_weight_ruler", -400, 0)                    // 60 -> 62
                .tap("tv_to_next");
        assertEquals("GuideActivity > GuideFragment", app.where());
        app.tap("tv_jump").waitFor("HomeFragment");

        JsonObject user = BackendServer.state().user(PHONE);
        // sex and status go in through JsonElement.toString, which prints a JSON number bare and a
        // string quoted, so the expected text also requires them to be stored as numbers; the
        // other three are read as strings. Putting all five in one string makes a failure show
        // them together.
        assertEquals("{2, 1990-05-01, 175, 62.0, 2}", "{" + user.get("sex") + ", " + user.get("birthday").getAsString() + ", "
                + user.get("height").getAsString() + ", " + user.get("weight").getAsString() + ", " + user.get("status") + "}");
        // A new launch shows that the values hold after a restart, read back through the mine tab
        // and the profile screen.
        app.launch().waitFor("HomeFragment").tap("bt_mine").tap("civ_user_header").waitFor("UserInfo2Fragment");
        assertEquals("女", app.text("tv_sex"));
        assertEquals("1990年05月01日", app.text("tv_born"));
        assertEquals("175cm", app.text("tv_height"));
        assertEquals("62.0kg", app.text("tv_weight"));
    }

    @Test
    public void aReturningUserSeesThisVersionsGuideOnceThenGoesStraightHome() {
        // app.login makes the user known to the backend, so the phone logins that follow are a
        // returning user's.
        app.login(PHONE);
        logOut();
        // The first phone login after that still opens the guide; passing it with tv_jump is what
        // makes the next login skip it.
        phoneLogin("GuideActivity");
        assertEquals("GuideActivity > GuideFragment", app.where());
        app.tap("tv_jump").waitFor("HomeFragment");
        logOut();
        phoneLogin("Main2Activity");
        // startsWith, because more of the path can follow HomeFragment; the message shows the
        // actual path on failure.
        assertTrue(app.where(), app.where().startsWith("Main2Activity > MainRoot2Fragment > HomeFragment"));
    }

    @Test
    public void loggingOutClearsTheStoredLoginAndTheNextStartGoesToLogin() {
        app.home(PHONE).tap("bt_mine").tap("tv_setting");
        assertEquals("v2.2.01", app.text("tv_app_version"));
        // bt_cancle closes the confirm dialog and leaves the user logged in on settings.
        app.tap("rl_logout").tap("bt_cancle");
        assertEquals("Main2Activity > Setting2Fragment", app.where());
        app.tap("rl_logout").tap("bt_confirm").waitFor("Login2Fragment");
        assertEquals("Login2Activity > Login2Fragment", app.where());
        // Both the stored authorization and the cached user must be gone; the relaunch below then
        // has to land on login.
        assertTrue(HttpHelper.getAuthorization().isEmpty());
        assertNull(UserManager.getInstance().getUserInfo());
        app.launch().waitFor("Login2Activity");
        assertEquals("Login2Activity > Login2Fragment", app.where());
    }

    @Test
    public void weChatSignInShowsNotSignedIn() {
        app.launch().waitFor("Login2Fragment").tap("tv_wechat_login");
        // The toasts are checked by position: the authorization notice first, then the failure
        // whose text contains not signed in.
        assertEquals("正在获取授权...", app.toasts().get(0));
        assertTrue(app.toasts().toString(), app.toasts().get(1).contains("not signed in"));
        assertEquals("Login2Activity > Login2Fragment", app.where());
    }

    @Test
    public void theUserAgreementOpensFromBothLoginScreens() {
        app.launch().waitFor("Login2Fragment").tap("tv_agreement");
        assertEquals("Login2Activity > HotWebFragment", app.where());
        assertEquals("用户协议", app.text("tv_title_name"));
        // screen() dumps the view tree as text, and the web view's entry names the page it loaded.
        assertTrue(app.screen().contains("web http://wap.treadmill.example/html/protocol_user.html"));
        // The phone screen's agreement link loads a different page from the first screen's, so
        // both are checked; back returns to the screen the link was on.
        app.back().tap("tv_phone_login").tap("tv_agreement");
        assertEquals("用户协议", app.text("tv_title_name"));
        assertTrue(app.screen().contains("web http://wap.fitness.example/html/protocol_user.html"));
        app.back();
        assertEquals("Login2Activity > LoginOrRegisterFragment", app.where());
    }

    @Test
    public void thePhoneLoginChecksItsInput() {
        app.launch().waitFor("Login2Fragment").tap("tv_phone_login");
        // Each row holds the phone, the code, the button tapped and the one toast expected. The
        // rows give the order of the checks: an empty phone wins over a code, and an invalid phone
        // wins over a missing code. Only a valid phone with a code reaches the server, which
        // answers that no code was sent.
        String[][] cases = {
                // phone, code, button, toast
                {"", "", "tv_send_auth_code", "请填写手机号码"},
                {"", "123456", "tv_send_login", "请填写手机号码"},
                {"1390000", "", "tv_send_auth_code", "手机号码无效"},
                {"1390000", "123456", "tv_send_login", "手机号码无效"},
                {PHONE, "", "tv_send_login", "请填写验证码"},
                {PHONE, "123456", "tv_send_login", "请先获取验证码"},   // the server's message: no code was sent
        };
        for (String[] c : cases) {
            app.type("et_phone_num", c[0]).type("et_auth_code", c[1]).tap(c[2]);
            // The expected list holds exactly one toast, so each tap must raise that message and
            // no other; the phone/code pair labels a failure.
            assertEquals(c[0] + "/" + c[1], "[" + c[3] + "]", app.toasts().toString());
        }
        // leaving an invalid number shows the warning under it
        assertFalse(app.visible("tv_error_warn"));
        // Typing into et_auth_code takes the focus off et_phone_num, and that is when the 7-digit
        // number gets its warning.
        app.type("et_phone_num", "1390000").type("et_auth_code", "");
        assertEquals("请输入正确的手机号码", app.text("tv_error_warn"));

        app.type("et_phone_num", PHONE).tap("tv_send_auth_code");
        // Whatever code was sent, wrong is chosen to differ from it, so the login has to fail.
        String wrong = BackendServer.lastSmsCode(PHONE).equals("000000") ? "000001" : "000000";
        app.type("et_auth_code", wrong).tap("tv_send_login");
        assertEquals("[验证码错误]", app.toasts().toString());
        assertEquals("Login2Activity > LoginOrRegisterFragment", app.where());
        // A rejected code leaves no authorization behind.
        assertTrue(HttpHelper.getAuthorization().isEmpty());
    }

    @Test
    public void aTouchStopsTheRulerWhereItIsAndChoosesNothing() {
        app.launch().waitFor("Login2Fragment");
        phoneLogin("SexBornFragment");
        // Skipping the sex and birthday step lands on the height ruler at its start value.
        app.tap("以后再说").waitFor("HeightWeightFragment");
        RulerView ruler = (RulerView) app.activity().findViewById(R.id.rv_height_ruler);
        float width = ruler.getWidth();
        assertEquals("170.0", shownValue(ruler));
        long t = SystemClock.uptimeMillis();
        // The finger goes down at three quarters of the width and moves to 0.68 within 500 ms. It
        // then holds still for 500 ms before lifting, so the release carries little speed and the
        // ruler snaps instead of flinging.
        touch(ruler, t, 0, MotionEvent.ACTION_DOWN, width * 0.75f);
        touch(ruler, t, 500, MotionEvent.ACTION_MOVE, width * 0.68f);
        touch(ruler, t, 1000, MotionEvent.ACTION_MOVE, width * 0.68f);
        touch(ruler, t, 1010, MotionEvent.ACTION_UP, width * 0.68f);
        shownValue(ruler);   // the ruler starts snapping to the nearest tick
        // Read while the snap is under way; the second touch must freeze the ruler at exactly this
        // offset, with delta 0.
        float offset = ReflectionHelpers.getField(ruler, "offset");
        // A new gesture two seconds later, with its own down time.
        touch(ruler, t + 2000, 0, MotionEvent.ACTION_DOWN, width / 2);
        shownValue(ruler);
        assertEquals(offset, (float) ReflectionHelpers.getField(ruler, "offset"), 0);
        // The fragment's height stays the string 170: stopping the ruler doesn't choose a value.
        assertEquals("170", ReflectionHelpers.getField(app.fragment(), "height"));
    }

    /**
     * Builds one event at y 10 with no meta state. Its eventTime is down + after, so all events of
     * one gesture share down. recycle returns the event to MotionEvent's pool once it has been
     * dispatched.
     */
    private static void touch(View view, long down, long after, int action, float x) {
        MotionEvent event = MotionEvent.obtain(down, down + after, action, x, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The value the ruler draws under its centre line. */
    private static String shownValue(RulerView ruler) {
        // currentValueText is set while drawing, so the ruler is drawn first onto an offscreen
        // bitmap of its own size. A ruler that isn't laid out has width 0, and createBitmap throws
        // for that.
        ruler.draw(new Canvas(Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888)));
        return ReflectionHelpers.getField(ruler, "currentValueText");
    }

    /**
     * Starts on the login choice; next is the screen the login should reach, and waitFor blocks
     * until it shows.
     */
    private void phoneLogin(String next) {
        app.tap("tv_phone_login").type("et_phone_num", PHONE).tap("tv_send_auth_code");
        app.type("et_auth_code", BackendServer.lastSmsCode(PHONE)).tap("tv_send_login").waitFor(next);
    }

    private void logOut() {
        // From home: the mine tab, settings, logout and its confirm, ending on the login choice.
        app.tap("bt_mine").tap("tv_setting").tap("rl_logout").tap("bt_confirm").waitFor("Login2Fragment");
    }
}
