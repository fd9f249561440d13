package jobs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import harness.App;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public final App app = new App();

    @Test
    public void explore() {
        app.launch().waitFor("Login2Fragment").tap("tv_agreement");
        android.webkit.WebView w = (android.webkit.WebView) app.activity().findViewById(com.mivoro.android.suipaoandroid.R.id.web_view);
        System.out.println("A1 " + app.report() + w.getUrl() + " vis=" + w.getVisibility() + " h=" + w.getHeight() + " shown=" + w.isShown());
        android.view.View e = app.activity().findViewById(com.mivoro.android.suipaoandroid.R.id.empty_view);
        System.out.println("W top=" + w.getTop() + " b=" + w.getBottom() + " parentH=" + ((android.view.View) w.getParent()).getHeight() + " t=" + ((android.view.ViewGroup) w.getParent()).getChildAt(0).getHeight() + " lp=" + w.getLayoutParams().height + " mh=" + w.getMeasuredHeight());System.out.println("E " + e.getVisibility() + " h=" + e.getHeight()+ " " + e);
    }
}
