package harness;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.suipao_core.http.HttpHelper;
import com.mivoro.suipao_core.http.HttpRequest;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app on the device, for the start command (StartSession) and the job tests: it launches the
 * manifest's LAUNCHER activity (Activities plays the activity manager), does what the user and the
 * device do (tap, type, back, time, the camera scanner, the gallery and camera, the push service,
 * the location switch)
 * and reads the screen. Each command lets what is due run (main looper, HTTP answers) before it
 * returns. A command the screen doesn't allow (nothing to tap, a disabled view...) throws an
 * AssertionError; a crash of the app is thrown as it is.
 *
 * In a test (@RunWith(RobolectricTestRunner.class)) it is a rule: {@code @Rule public final App app
 * = new App();} starts each test as a new install on the REPL's phone, with the backend stand-in
 * back at its seed (its hooks: BackendServer.state(), BackendServer.lastSmsCode), prints the
 * screen when the test fails, and closes the app after it.
 */
public class App implements TestRule {

    /** The phone: 360x640 dp, xhdpi. */
    public static final String PHONE = "w360dp-h640dp-xhdpi";
    private static final String SCANNER = "com.mivoro.android.suipaoandroid.function.scanner.ScannerFragment";
    private static final long STEP_MS = 100;

    private Application app;
    private Activities activities;
    private int toastsSeen;
    private final Set<Notification> notificationsSeen = Collections.newSetFromMap(new IdentityHashMap<Notification, Boolean>());
    private final List<String> notes = new ArrayList<>();
    private Intent lastPush;
    private final WeakHashMap<WebView, String> pagesLoaded = new WeakHashMap<>();

    @Override
    public Statement apply(final Statement test, final Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                BackendServer.reset();
                RuntimeEnvironment.setQualifiers(PHONE);
                setUp();
                try {
                    test.evaluate();
                } catch (Throwable t) {
                    try {
                        System.err.println(description.getMethodName() + " failed on this screen:\n" + report());
                    } catch (RuntimeException e) {
                        System.err.println(description.getMethodName() + ": the screen can't be read: " + e);
                    }
                    throw t;
                } finally {
                    activities.closeAll();
                    HttpRequest.cancelAll();
                }
            }
        };
    }

    /** The device: its user allowed what the app asks for, and its storage is there. */
    public App setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activities = new Activities(app);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return this;
    }

    // ---- the user and the device ----

    /**
     * Starts the app from its LAUNCHER activity as a new process does: the activities there were
     * are closed and what the app kept in memory is gone (the login token, the user); what it
     * stored stays.
     */
    public App launch() {
        mark();
        activities.closeAll();
        HttpHelper.authorization = null;
        UserManager.getInstance().refresh();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no LAUNCHER activity in src/main/AndroidManifest.xml");
        }
        app.startActivity(launch);
        settle();
        return this;
    }

    /** Clicks the view of the top window with this id name, else the one showing this text (a list row: its item click). */
    public App tap(String target) {
        mark();
        View view = Screen.find(topWindow().root, target);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + target + "\" on the top window");
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                if (!v.isEnabled()) {
                    throw new AssertionError(target + " is disabled");
                }
                v.performClick();
                settle();
                return this;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                settle();
                return this;
            }
        }
        throw new AssertionError(target + " takes no tap");
    }

    /** Sets the text of the text field of the top window with this id name. */
    public App type(String id, String text) {
        mark();
        View view = Screen.find(topWindow().root, id);
        if (!(view instanceof EditText)) {
            throw new AssertionError("no text field " + id + " on the top window");
        }
        EditText field = (EditText) view;
        field.requestFocus();
        field.setText(text);
        field.setSelection(field.getText().length());
        settle();
        return this;
    }

    /**
     * Drags the view of the top window with this id name (else the one showing this text) by dx, dy
     * dp, slowly, from its centre, holds still and lets go (no fling); then 1 s passes for it to
     * settle. The window is drawn as the finger moves, as a device draws each frame.
     */
    public App drag(String target, float dx, float dy) {
        return drag(target, -1, -1, dx, dy);
    }

    /** As drag(target, dx, dy), from the point x, y dp from the view's top left corner. */
    public App drag(String target, float x, float y, float dx, float dy) {
        mark();
        View root = topWindow().root;
        View view = Screen.find(root, target);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + target + "\" on the top window");
        }
        float density = view.getResources().getDisplayMetrics().density;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float fromX = at[0] + (x < 0 ? view.getWidth() / 2f : x * density);
        float fromY = at[1] + (y < 0 ? view.getHeight() / 2f : y * density);
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        long down = SystemClock.uptimeMillis();
        int steps = 20;
        for (int i = 0; i <= steps + 2; i++) {
            float f = Math.min(i, steps) / (float) steps;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i <= steps + 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            MotionEvent event = MotionEvent.obtain(down, down + i * 50 + (i > steps ? 200 : 0), action,
                    fromX + dx * density * f, fromY + dy * density * f, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            root.draw(canvas);
        }
        for (int i = 0; i < 10; i++) {
            step(STEP_MS);
            root.draw(canvas);
        }
        settle();
        return this;
    }

    /** The back key, to the top window: a focusable dialog or popup, else the activity. */
    public App back() {
        mark();
        Activities.Rec top = activities.top();
        if (top == null) {
            throw new AssertionError("no activity of the app is on screen");
        } else if (top.activity == null) {
            activities.answer(top, Activity.RESULT_CANCELED, null);
        } else {
            Screen.Win win = topWindow();
            if (win.root != top.activity.getWindow().getDecorView()) {
                win.root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                win.root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                top.activity.onBackPressed();
            }
        }
        settle();
        return this;
    }

    /** Time passes: the clock and the main looper in 0.1 s steps, with real time for background threads. */
    public App waitSeconds(double seconds) {
        mark();
        for (long ms = Math.round(seconds * 1000); ms > 0; ms -= STEP_MS) {
            step(Math.min(ms, STEP_MS));
        }
        settle();
        return this;
    }

    /** Time passes (as waitSeconds) until the screen shows this text (a class name or a view's text), 10 s at most. */
    public App waitFor(String shown) {
        mark();
        for (int i = 0; i < 100 && !screen().contains(shown); i++) {
            step(STEP_MS);
            settle();
        }
        if (!screen().contains(shown)) {
            throw new AssertionError("\"" + shown + "\" didn't show in 10 s");
        }
        return this;
    }

    /** The camera reads a QR code: its text goes to the scanner on screen (ScannerFragment.scan). */
    public App scan(String text) throws Exception {
        mark();
        Class<?> scanner;
        try {
            scanner = Class.forName(SCANNER);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the scanner (" + SCANNER + ") is not in the build");
        }
        if (!(Boolean) scanner.getMethod("scan", String.class).invoke(null, text)) {
            throw new AssertionError("no scanner is on screen");
        }
        settle();
        return this;
    }

    /** The gallery or camera the app opened answers with this image. */
    public App image(File file) throws Exception {
        mark();
        Activities.Rec top = activities.top();
        if (top == null || top.activity != null) {
            throw new AssertionError("no gallery or camera is open");
        }
        if (!file.isFile()) {
            throw new AssertionError("no file " + file);
        }
        Uri output = top.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            activities.answer(top, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
            settle();
            return this;
        }
        // The camera writes its picture where the app said, as the media store keeps it.
        ContentResolver resolver = app.getContentResolver();
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(output.getScheme())) {
            path = output.getPath();
        } else {
            try (Cursor cursor = resolver.query(output, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
            try (OutputStream stream = resolver.openOutputStream(output)) {
                Files.copy(file.toPath(), stream);
            } catch (Exception e) {
                if (path == null) {
                    throw e;
                }
            }
        }
        if (path != null) {
            Files.copy(file.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        activities.answer(top, Activity.RESULT_OK, new Intent());
        settle();
        return this;
    }

    /** The device's location switch: off, no provider (GPS, network) is enabled; on, all are. */
    public App location(boolean on) {
        mark();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(on);
        settle();
        return this;
    }

    /** The push service delivers a notification (none after stopPush): {"title": ..., "alert": ..., "extras": {"bizType": ..., ...}}. */
    public App push(String json) {
        mark();
        if (JPushInterface.isPushStopped(app)) {
            notes.add("push is stopped (JPushInterface.stopPush): the service delivers nothing");
            return this;
        }
        JsonObject push = new JsonParser().parse(json).getAsJsonObject();
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, string(push.get("title")));
        intent.putExtra(JPushInterface.EXTRA_ALERT, string(push.get("alert")));
        if (push.has("extras")) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, push.get("extras").toString());
        }
        lastPush = new Intent(intent);
        app.sendBroadcast(intent);
        settle();
        return this;
    }

    /** The user opens the last pushed notification. */
    public App pushOpen() {
        mark();
        if (lastPush == null) {
            throw new AssertionError("no notification was pushed");
        }
        lastPush.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
        app.sendBroadcast(lastPush);
        settle();
        return this;
    }

    /** Draws the screen, dialogs and popups included, to a PNG (drawn under @GraphicsMode(NATIVE) only). */
    public App shot(File file) throws Exception {
        Screen.shot(Screen.windows(activityOnScreen()), file);
        return this;
    }

    // ---- logging in through the app's own screens ----

    /**
     * From a new start to the home screen (Main2Activity), logged in as this phone: the login choice,
     * the phone, the SMS code the backend stand-in sent, login; on a first login the profile steps
     * and the guide are skipped.
     */
    public App login(String phone) {
        launch().waitFor("Login2Fragment").tap("tv_phone_login").type("et_phone_num", phone).tap("tv_send_auth_code");
        type("et_auth_code", BackendServer.lastSmsCode(phone)).tap("tv_send_login");
        for (int i = 0; i < 10 && !where().startsWith("Main2Activity"); i++) {
            String where = where();
            if (where.endsWith("SexBornFragment") || where.endsWith("HeightWeightFragment")) {
                tap("以后再说");
            } else if (where.startsWith("GuideActivity")) {
                tap("tv_jump");
            } else {
                waitSeconds(0.5);
            }
        }
        return waitFor("Main2Activity");
    }

    /** The home screen (Main2Activity) of a returning user: login(phone), then a new start with the stored login. */
    public App home(String phone) {
        return login(phone).launch().waitFor("Main2Activity");
    }

    // ---- what the screen shows ----

    /** The resumed activity of the app, or null (closed, or an activity outside the app on top). */
    public Activity activity() {
        Activities.Rec top = activities.top();
        return top == null ? null : top.activity;
    }

    /** The shown fragment of the top activity's stack, its shown child fragment and so on: the deepest, or null. */
    public Fragment fragment() {
        List<Fragment> shown = activity() == null ? Collections.<Fragment>emptyList() : Screen.shownFragments(activity());
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** "Activity > fragment > child fragment" of the top activity, as the screen dump's first line. */
    public String where() {
        Activity activity = activity();
        return activity == null ? "(no activity of the app)" : Screen.windows(activity).get(0).title;
    }

    /** The text of the view with this id name that shows on screen (top window first), "" for one without text, or null. */
    public String text(String id) {
        View view = view(id);
        return view == null ? null : view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** Whether a view with this id name shows on screen (in any window). */
    public boolean visible(String id) {
        return view(id) != null;
    }

    private View view(String id) {
        Activity activity = activity();
        List<Screen.Win> windows = activity == null ? Collections.<Screen.Win>emptyList() : Screen.windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = Screen.findId(windows.get(i).root, id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The screen dump: each window's "[title]", then its visible texts and clickable ids, one screen row a line. */
    public String screen() {
        StringBuilder text = new StringBuilder();
        Activities.Rec top = activities.top();
        if (top == null) {
            text.append("(no activity: the app is closed)\n");
        } else if (top.activity == null) {
            text.append("[outside the app] ").append(top.intent)
                    .append("\n  (image <file> answers a gallery or camera; back cancels)\n");
        } else {
            for (Screen.Win win : Screen.windows(top.activity)) {
                text.append('[').append(win.title).append("]\n");
                Screen.print(win, text);
            }
        }
        return text.toString();
    }

    /** The toasts shown since the last command began. */
    public List<String> toasts() {
        List<String> out = new ArrayList<>();
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            out.add(String.valueOf((Object) ReflectionHelpers.getField(Shadow.extract(toasts.get(i)), "text")));
        }
        return out;
    }

    /** The notifications ("title: text") posted since the last command began. */
    public List<String> notifications() {
        List<String> out = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            if (!notificationsSeen.contains(n)) {
                out.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        return out;
    }

    /** What happened since the last command began that the screen doesn't show (intents handed to the device). */
    public List<String> notes() {
        return notes;
    }

    /** What the start command prints after a command: notes, the screen, new toasts and notifications. */
    public String report() {
        StringBuilder text = new StringBuilder();
        for (String note : notes) {
            text.append(note).append('\n');
        }
        text.append(screen());
        for (String toast : toasts()) {
            text.append("[toast] ").append(toast).append('\n');
        }
        for (String n : notifications()) {
            text.append("[notification] ").append(n).append('\n');
        }
        return text.toString();
    }

    // ---- inside ----

    /** A command begins: what was shown before it is no longer new. */
    private void mark() {
        toastsSeen = shadowOf(app).getShownToasts().size();
        notificationsSeen.addAll(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications());
        notes.clear();
    }

    private Activity activityOnScreen() {
        if (activity() == null) {
            throw new AssertionError("no activity of the app is on screen");
        }
        return activity();
    }

    /** The top window: a focusable dialog or popup, else the activity's. */
    private Screen.Win topWindow() {
        List<Screen.Win> windows = Screen.windows(activityOnScreen());
        for (int i = windows.size() - 1; i > 0; i--) {
            int flags = ((WindowManager.LayoutParams) windows.get(i).root.getLayoutParams()).flags;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return windows.get(i);
            }
        }
        return windows.get(0);
    }

    /** One time step: what is due runs, real time passes (background threads keep pace), then the clock moves. */
    private void step(long ms) {
        settle();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        drawFrame();
        activities.sync();
        notes.addAll(activities.notes);
        activities.notes.clear();
    }

    /** The device draws the windows that changed, so what moves as it is drawn (a pager's smooth scroll) goes on. */
    private void drawFrame() {
        if (activity() != null) {
            for (Screen.Win win : Screen.windows(activity())) {
                if (win.root.isDirty() && win.root.getWidth() > 0 && win.root.getHeight() > 0) {
                    setDrawingTime(win.root);
                    win.root.draw(new Canvas(Bitmap.createBitmap(win.root.getWidth(), win.root.getHeight(), Bitmap.Config.ALPHA_8)));
                }
            }
        }
    }

    /** A frame's drawing time is the clock's now, as the device's Choreographer sets it, so view animations end. */
    private static void setDrawingTime(View root) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mAttachInfo");
            info.setAccessible(true);
            Object attachInfo = info.get(root);
            if (attachInfo != null) {
                java.lang.reflect.Field time = attachInfo.getClass().getDeclaredField("mDrawingTime");
                time.setAccessible(true);
                time.setLong(attachInfo, android.os.SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due now on the main thread, and lets the HTTP calls under way answer (5 s at most). */
    private void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.nanoTime() + 5_000_000_000L;
        try {
            do {
                // read before idle: an answer that came since has posted its callback, which idle runs
                boolean answered = http.runningCallsCount() + http.queuedCallsCount() == 0;
                main.idle();
                boolean changed = activities.sync() | loadPages();
                if (!changed && answered && http.runningCallsCount() + http.queuedCallsCount() == 0) {
                    break;
                }
                Thread.sleep(5);
            } while (System.nanoTime() < end);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            notes.addAll(activities.notes);
            activities.notes.clear();
        }
        main.idle();
    }

    /**
     * The device's browser: a web view given a page (not a javascript: call) tells its client that
     * the page started and finished loading; it fetches and draws nothing of it.
     */
    private boolean loadPages() {
        boolean loaded = false;
        if (activity() != null) {
            for (Screen.Win win : Screen.windows(activity())) {
                loaded |= loadPages(win.root);
            }
        }
        return loaded;
    }

    private boolean loadPages(View view) {
        boolean loaded = false;
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.startsWith("javascript:") && !url.equals(pagesLoaded.get(web))
                    && shadowOf(web).getWebViewClient() != null) {
                pagesLoaded.put(web, url);
                Screen.pages.put(web, url);
                shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
                loaded = true;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loaded |= loadPages(((ViewGroup) view).getChildAt(i));
            }
        }
        return loaded;
    }

    private static String string(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
