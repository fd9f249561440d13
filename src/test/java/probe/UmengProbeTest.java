package probe;
import android.app.Activity;
import com.umeng.analytics.MobclickAgent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import android.os.Looper;
import static org.robolectric.Shadows.shadowOf;
@RunWith(RobolectricTestRunner.class)
public class UmengProbeTest {
  @Test public void probe() throws Exception {
    ShadowLog.stream = System.out;
    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    MobclickAgent.setScenarioType(a, MobclickAgent.EScenarioType.E_UM_NORMAL);
    MobclickAgent.openActivityDurationTrack(false);
    MobclickAgent.onResume(a);
    MobclickAgent.onPageStart("X");
    MobclickAgent.onPageEnd("X");
    MobclickAgent.onPause(a);
    for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
    for (Thread t : Thread.getAllStackTraces().keySet()) System.out.println("THREAD " + t.getName() + " daemon=" + t.isDaemon() + " " + t.getState());
    java.io.File d = a.getFilesDir().getParentFile();
    java.nio.file.Files.walk(d.toPath()).forEach(p -> System.out.println("FILE " + p));
  }
}
