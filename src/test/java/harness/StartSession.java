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
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;
import okhttp3.Dispatcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's session (run by Start; its name keeps it out of `mvn test`): the app from
 * its manifest's LAUNCHER activity, with the backend stand-in (TestMyApplication), driven by one
 * command a line from standard input. After each command it prints the screen. It plays the
 * device and the tester and no more: taps, typing, the back key, time, the camera scanner, the
 * gallery and camera, the push service.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartSession {

    private static final String HELP = "commands: tap <id-name or text> | type <id-name> <text> | back | wait <seconds>"
            + " | shot <file.png> | scan <text> | image <file> | push <json> | push open | sms <phone> | ad <imgUrl> | quit";
    private static final String SCANNER = "com.mivoro.android.suipaoandroid.function.scanner.ScannerFragment";
    private static final long STEP_MS = 100;

    private final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
    private Application app;
    private Activities activities;
    private int toastsSeen;
    private final Set<Notification> notificationsSeen = Collections.newSetFromMap(new IdentityHashMap<Notification, Boolean>());
    private Intent lastPush;

    public StartSession() throws Exception {
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        activities = new Activities(app);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            // The device's user allowed what the app asks for, and its storage is there.
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        out.println("backend stand-in: " + BackendServer.start());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            out.println("no LAUNCHER activity in src/main/AndroidManifest.xml");
            return;
        }
        step(launch, null);
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (echo && !line.isEmpty()) {
                out.println("> " + line);
            }
            if (line.equals("quit")) {
                return;
            } else if (!line.isEmpty()) {
                step(null, line);
            }
        }
    }

    /** Starts the app (launch) or runs a command line, lets what is due run, and prints the screen. */
    private void step(Intent launch, String line) {
        try {
            if (launch != null) {
                app.startActivity(launch);
            } else {
                command(line);
            }
            settle();
        } catch (Throwable t) {
            crash(t);
        }
        try {
            print();
        } catch (Throwable t) {
            crash(t);
        }
    }

    private void command(String line) throws Exception {
        String name = line.split("\\s+", 2)[0];
        String arg = line.substring(name.length()).trim();
        Activities.Rec top = activities.top();
        Activity activity = top == null ? null : top.activity;
        if (activity == null && name.matches("tap|type|shot") || top == null && name.equals("back")) {
            out.println("no activity of the app is on screen");
        } else if (name.equals("tap") && !arg.isEmpty()) {
            tap(activity, arg);
        } else if (name.equals("type") && !arg.isEmpty()) {
            String id = arg.split("\\s+", 2)[0];
            View view = Screen.find(topWindow(activity).root, id);
            if (!(view instanceof EditText)) {
                out.println("no text field " + id + " on the top window");
                return;
            }
            EditText field = (EditText) view;
            field.requestFocus();
            field.setText(arg.substring(id.length()).trim());
            field.setSelection(field.getText().length());
        } else if (name.equals("back") && top != null) {
            back(top);
        } else if (name.equals("wait") && arg.matches("\\d+(\\.\\d+)?")) {
            for (long ms = Math.round(Double.parseDouble(arg) * 1000); ms > 0; ms -= STEP_MS) {
                settle();
                // real time passes too, so background threads (AsyncTask sleeps, timers) keep pace
                Thread.sleep(Math.min(ms, STEP_MS));
                ShadowLooper main = shadowOf(Looper.getMainLooper());
                main.idleFor(Duration.ofMillis(Math.min(ms, STEP_MS)));
                activities.sync();
            }
        } else if (name.equals("shot") && !arg.isEmpty()) {
            Screen.shot(Screen.windows(activity), new File(arg));
            out.println("wrote " + new File(arg).getAbsolutePath());
        } else if (name.equals("scan") && !arg.isEmpty()) {
            scan(arg);
        } else if (name.equals("image") && !arg.isEmpty()) {
            image(top, new File(arg));
        } else if (name.equals("push") && arg.equals("open")) {
            if (lastPush == null) {
                out.println("no notification was pushed");
                return;
            }
            lastPush.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
            app.sendBroadcast(lastPush);
        } else if (name.equals("push") && arg.startsWith("{")) {
            push(new JsonParser().parse(arg).getAsJsonObject());
        } else if (name.equals("sms") && !arg.isEmpty()) {
            String code = BackendServer.lastSmsCode(arg);
            out.println(code == null ? "no SMS was sent to " + arg : "SMS to " + arg + ": " + code);
        } else if (name.equals("ad") && !arg.isEmpty()) {
            BackendServer.state().addAd(arg);
            out.println("ad added: " + arg);
        } else {
            out.println(HELP);
        }
    }

    /** The view's click (a list row's item click), as a finger's tap on it gives; a disabled view takes none. */
    private void tap(Activity activity, String target) {
        View view = Screen.find(topWindow(activity).root, target);
        if (view == null) {
            out.println("nothing shows \"" + target + "\" on the top window");
            return;
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                if (!v.isEnabled()) {
                    out.println(target + " is disabled");
                } else {
                    v.performClick();
                }
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        out.println(target + " takes no tap");
    }

    /** The back key goes to the top window: a focusable dialog or popup, else the activity. */
    private void back(Activities.Rec top) {
        if (top.activity == null) {
            activities.answer(top, Activity.RESULT_CANCELED, null);
            return;
        }
        Screen.Win win = topWindow(top.activity);
        if (win.root != top.activity.getWindow().getDecorView()) {
            win.root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            win.root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            top.activity.onBackPressed();
        }
    }

    private static Screen.Win topWindow(Activity activity) {
        List<Screen.Win> windows = Screen.windows(activity);
        for (int i = windows.size() - 1; i > 0; i--) {
            int flags = ((WindowManager.LayoutParams) windows.get(i).root.getLayoutParams()).flags;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return windows.get(i);
            }
        }
        return windows.get(0);
    }

    /** The camera reads a QR code: its text goes to the scanner on screen (ScannerFragment.scan). */
    private void scan(String text) throws Exception {
        Class<?> scanner;
        try {
            scanner = Class.forName(SCANNER);
        } catch (ClassNotFoundException e) {
            out.println("the scanner (" + SCANNER + ") is not in the build");
            return;
        }
        if (!(Boolean) scanner.getMethod("scan", String.class).invoke(null, text)) {
            out.println("no scanner is on screen");
        }
    }

    /** The gallery or camera the app opened answers with this image. */
    private void image(Activities.Rec top, File file) throws Exception {
        if (top == null || top.activity != null) {
            out.println("no gallery or camera is open");
            return;
        }
        if (!file.isFile()) {
            out.println("no file " + file);
            return;
        }
        Uri output = top.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            activities.answer(top, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
            return;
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
            Files.copy(file.toPath(), new File(path).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        activities.answer(top, Activity.RESULT_OK, new Intent());
    }

    /** The push service delivers a notification: {"title": ..., "alert": ..., "extras": {...}}. */
    private void push(JsonObject json) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, string(json.get("title")));
        intent.putExtra(JPushInterface.EXTRA_ALERT, string(json.get("alert")));
        if (json.has("extras")) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, json.get("extras").toString());
        }
        lastPush = new Intent(intent);
        app.sendBroadcast(intent);
    }

    private static String string(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    /** Runs what is due now on the main thread, and lets the HTTP calls under way answer (5 s at most). */
    private void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.nanoTime() + 5_000_000_000L;
        do {
            main.idle();
            boolean changed = activities.sync();
            if (!changed && http.runningCallsCount() + http.queuedCallsCount() == 0) {
                break;
            }
            Thread.sleep(5);
        } while (System.nanoTime() < end);
        main.idle();
    }

    private void print() {
        StringBuilder text = new StringBuilder("----\n");
        for (String note : activities.notes) {
            text.append(note).append('\n');
        }
        activities.notes.clear();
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
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            text.append("[toast] ").append((Object) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"))
                    .append('\n');
        }
        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        for (Notification n : notifications) {
            if (!notificationsSeen.add(n)) {
                continue;
            }
            text.append("[notification] ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        out.print(text);
        out.flush();
    }

    private void crash(Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StringBuilder where = new StringBuilder();
        for (StackTraceElement e : cause.getStackTrace()) {
            if (e.getClassName().startsWith("harness.") || where.length() > 400) {
                break;
            }
            if (!e.getClassName().matches("(java|javax|sun|jdk|android|com\\.android|org\\.robolectric)\\..*")) {
                where.append("\n  at ").append(e);
            }
        }
        out.println("CRASH: " + cause + where);
        t.printStackTrace();
    }
}
