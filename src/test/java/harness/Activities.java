package harness;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's activity manager, for the start command: starts the activities the app asks for
 * (one task, with the launch flags and launch modes the app uses), runs their lifecycles, takes
 * finished ones off the stack and hands their results back. An intent that no activity of the
 * app answers goes to the device (gallery, camera, browser...): when a result was asked for, it
 * stays on top, as an activity outside the app, until answer() or back.
 */
final class Activities {

    /** An activity on the stack; controller is null for one outside the app. */
    static final class Rec {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Intent intent;
        final int requestCode;
        final Rec caller;
        boolean resumed;
        boolean stopped;

        Rec(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Rec caller) {
            this.controller = controller;
            this.activity = controller == null ? null : controller.get();
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    private final Application app;
    private final List<Rec> stack = new ArrayList<>();
    /** What happened that the screen doesn't show (intents handed to the device), for the next print. */
    final List<String> notes = new ArrayList<>();

    Activities(Application app) {
        this.app = app;
    }

    Rec top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Handles the starts and finishes the app made since the last call; true when anything changed. */
    boolean sync() {
        boolean changed = false;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(app).getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity();
            start(started.intent, started.requestCode);
            changed = true;
        }
        List<Rec> done = new ArrayList<>();
        for (Rec rec : stack) {
            if (rec.activity != null && rec.activity.isFinishing()) {
                done.add(0, rec);
            }
        }
        if (!done.isEmpty()) {
            boolean topDone = done.contains(top());
            for (Rec rec : done) {
                pause(rec);
                stack.remove(rec);
                if (rec.requestCode >= 0 && rec.caller != null && stack.contains(rec.caller) && rec.caller.activity != null) {
                    ShadowActivity shadow = shadowOf(rec.activity);
                    shadowOf(rec.caller.activity).receiveResult(rec.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
            }
            if (topDone) {
                bringBack();
            }
            for (Rec rec : done) {
                destroy(rec);
            }
            changed = true;
        }
        return turn() || changed;
    }

    /**
     * The device turns to the orientation the top activity asked for (setRequestedOrientation),
     * as a configuration change that the activity handles itself (its manifest configChanges).
     */
    private boolean turn() {
        Rec rec = top();
        if (rec == null || rec.activity == null || rec.activity.isFinishing()) {
            return false;
        }
        int asked = rec.activity.getRequestedOrientation();
        int want = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE
                : asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_PORTRAIT : 0;
        int handled = 0;
        try {
            handled = app.getPackageManager().getActivityInfo(rec.activity.getComponentName(), 0).configChanges;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (want == 0 || want == app.getResources().getConfiguration().orientation
                || (handled & ActivityInfo.CONFIG_ORIENTATION) == 0) {
            return false;
        }
        RuntimeEnvironment.setQualifiers(want == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        rec.controller.configurationChange(new Configuration(app.getResources().getConfiguration()));
        return true;
    }

    /** Closes every activity of the task (the app goes away), and drops the starts not yet handled. */
    void closeAll() {
        while (shadowOf(app).getNextStartedActivityForResult() != null) {
            shadowOf(app).getNextStartedActivity();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Rec rec = stack.remove(i);
            if (rec.activity != null) {
                rec.activity.finish();
                destroy(rec);
            }
        }
    }

    /** The top activity, outside the app, answers its caller (the user backed out of it, or chose something). */
    void answer(Rec outside, int resultCode, Intent data) {
        stack.remove(outside);
        if (outside.caller != null && stack.contains(outside.caller)) {
            shadowOf(outside.caller.activity).receiveResult(outside.intent, resultCode, data);
        }
        bringBack();
    }

    private void start(Intent intent, int requestCode) {
        Rec caller = top();
        PackageManager pm = app.getPackageManager();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo resolved = pm.resolveActivity(intent, 0);
            component = resolved == null ? null
                    : new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            notes.add("handed to the device: " + intent);
            if (requestCode >= 0) {
                pause(caller);
                stack.add(new Rec(null, intent, requestCode, caller));
                stop(caller);
            }
            return;
        }
        ActivityInfo info;
        Class<? extends Activity> type;
        try {
            info = pm.getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            notes.add("CRASH: android.content.ActivityNotFoundException: " + component.getClassName()
                    + " is not declared in AndroidManifest.xml (" + intent + ")");
            return;
        }
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            notes.add("CRASH: " + e + " (not in the build)");
            return;
        }
        int flags = intent.getFlags();
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        List<Rec> drop = new ArrayList<>();
        Rec reuse = null;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            drop.addAll(stack);
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity != null && stack.get(i).activity.getClass() == type) {
                    drop.addAll(stack.subList(i + 1, stack.size()));
                    if (singleTop) {
                        reuse = stack.get(i);
                    } else {
                        drop.add(stack.get(i));
                    }
                    break;
                }
            }
        } else if (singleTop && caller != null && caller.activity != null && caller.activity.getClass() == type) {
            reuse = caller;
        }
        if (caller != reuse) {
            pause(caller);
        }
        for (Rec r : drop) {
            if (r.activity != null) {
                r.activity.finish();
            }
            stack.remove(r);
        }
        if (reuse != null) {
            if (reuse.stopped) {
                reuse.controller.restart();
                reuse.stopped = false;
            }
            reuse.controller.newIntent(intent);
            resume(reuse);
        } else {
            Rec rec = new Rec(Robolectric.buildActivity(type, intent), intent, requestCode, caller);
            try {
                rec.controller.setup();
            } catch (RuntimeException | Error e) {
                bringBack();
                throw e;
            }
            stack.add(rec);
            rec.resumed = true;
        }
        if (caller != reuse && stack.contains(caller)) {
            stop(caller);
        }
        for (Rec r : drop) {
            destroy(r);
        }
    }

    /** The activity now on top comes back to the front. */
    private void bringBack() {
        Rec top = top();
        if (top == null || top.activity == null) {
            return;
        }
        if (top.stopped) {
            top.controller.restart();
            top.stopped = false;
        }
        resume(top);
    }

    private void resume(Rec rec) {
        if (!rec.resumed) {
            rec.controller.resume().topActivityResumed(true);
            rec.resumed = true;
        }
    }

    private static void pause(Rec rec) {
        if (rec != null && rec.activity != null && rec.resumed) {
            rec.controller.topActivityResumed(false).pause();
            rec.resumed = false;
        }
    }

    private static void stop(Rec rec) {
        if (rec != null && rec.activity != null && !rec.stopped) {
            rec.controller.stop();
            rec.stopped = true;
        }
    }

    private static void destroy(Rec rec) {
        if (rec.activity == null) {
            return;
        }
        pause(rec);
        stop(rec);
        rec.controller.destroy();
    }
}
