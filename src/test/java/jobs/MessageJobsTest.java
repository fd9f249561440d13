package jobs;

import android.webkit.WebView;

import com.mivoro.android.suipaoandroid.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import harness.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages and push notifications, through the app's screens, JPushReceiver (the push
 * service's part played by the driver) and the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private static final String PHONE = "13800000014";
    private static final String MESSAGE = "{\"title\":\"新活动\",\"alert\":\"周末欢乐跑开始报名\","
            + "\"extras\":{\"bizType\":\"message\",\"appMessageId\":\"am1\"}}";
    private static final String STOP = "{\"title\":\"跑步结束\",\"alert\":\"本次跑步已结束\",\"extras\":{\"bizType\":\"Stop\"}}";

    @Rule
    public final App app = new App();

    /** The unread counts of the message types on screen, in order. */
    private List<String> unread() {
        List<String> counts = new ArrayList<>();
        Matcher m = Pattern.compile("tv_message_num: (\\d+)").matcher(app.screen());
        while (m.find()) {
            counts.add(m.group(1));
        }
        return counts;
    }

    private String page() {
        WebView web = app.activity().findViewById(R.id.webView);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readingAMessageTypeClearsItsUnreadCount() {
        app.login(PHONE).tap("iv_message").waitFor("MessageFragment");
        assertEquals("[1, 2]", unread().toString());
        app.tap("系统通知").waitFor("MessageDetailFragment").tap("欢迎使用").waitFor("MessageWebFragment");
        assertTrue(page().contains("欢迎加入"));
        app.back().back().waitFor("MessageFragment");
        assertEquals("[0, 2]", unread().toString());
        app.back().tap("bt_mine").tap("iv_message").waitFor("MessageFragment");
        assertEquals("[0, 2]", unread().toString());
    }

    @Test
    public void aMessageNotificationOpensThatMessageRunningOrNot() {
        app.login(PHONE).push(MESSAGE);
        assertEquals("[新活动: 周末欢乐跑开始报名]", app.notifications().toString());
        app.pushOpen().waitFor("JPushNotifyActivity > NomalWebFragment");
        assertTrue(page().contains("本周末上午九点"));
        app.back().waitFor("HomeFragment");
        app.back();   // the app closes: the notification goes through the splash and the main screen
        assertEquals(null, app.activity());
        app.push(MESSAGE).pushOpen().waitFor("JPushNotifyActivity > NomalWebFragment");
        assertTrue(page().contains("本周末上午九点"));
        app.back().waitFor("Main2Activity > MainRoot2Fragment > HomeFragment");
    }

    @Test
    public void aStopNotificationEndsTheRunAtItsResult() throws Exception {
        app.home(PHONE);
        BackendServer.state().setBalance(PHONE, 20);
        app.tap("iv_to_zxing").waitFor("ScannerFragment").scan("http://wap.treadrun.example/index.html?sn=SN2001");
        app.waitFor("DeductBalanceFragment").tap("5元").tap("tv_now_pay").waitFor("InRunningActivity");
        app.push(STOP).waitFor("OverRunningActivity");   // received: the run is stopped
        assertEquals("5", app.text("tv_consume_num"));
        assertEquals("1", BackendServer.state().treadmill("SN2001").get("status").getAsString());
        while (app.activity() != null) {
            app.back();   // the app closes
        }
        app.pushOpen().waitFor("OverRunningActivity");   // opened: through the splash and the main screen
        assertEquals("5", app.text("tv_consume_num"));
    }

    @Test
    public void loggingOutStopsPushAndLoggingInResumesIt() {
        app.login(PHONE).tap("bt_mine").tap("tv_setting").waitFor("Setting2Fragment").tap("rl_logout").tap("bt_confirm");
        app.waitFor("Login2Activity").push(MESSAGE);
        assertEquals("[]", app.notifications().toString());
        app.login(PHONE).push(MESSAGE).pushOpen().waitFor("JPushNotifyActivity > NomalWebFragment");   // logging in again resumes it
    }

    @Test
    public void theReceiversBranches() {
        // registration: the id the push service gave is uploaded as the user's push token
        app.login(PHONE);
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertEquals(id, BackendServer.state().user(PHONE).get("pushToken").getAsString());
        // a type the app doesn't know is shown, and opening it does nothing
        app.push("{\"title\":\"t\",\"alert\":\"a\",\"extras\":{\"bizType\":\"Other\"}}");
        assertEquals("[t: a]", app.notifications().toString());
        app.pushOpen();
        assertEquals("Main2Activity > MainRoot2Fragment > HomeFragment", app.where());
        // without an alert text nothing is shown
        app.push("{\"title\":\"t\",\"extras\":{\"bizType\":\"message\",\"appMessageId\":\"am1\"}}");
        assertEquals("[]", app.notifications().toString());
    }
}
