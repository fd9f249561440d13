package jobs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import java.io.File;
import harness.App;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = App.PHONE)
public class J8Scratch {
    @Rule
    public final App app = new App();

    @Test
    public void run() throws Exception {
        app.login("13800000009").tap("bt_mine").tap("civ_user_header").tap("rl_header").tap("btn_album");
        ShadowLog.stream = System.out;
        app.image(new File("/work/scratch/j8/face.png"));
        app.waitSeconds(2);
        System.out.println("SCREEN " + app.report().replace("\n"," ## "));
        android.app.Activity a = app.activity();
        System.out.println("FINISHING " + a.isFinishing());
        for (org.robolectric.shadows.ShadowLog.LogItem li : ShadowLog.getLogs()) if (li.type >= 5 && !String.valueOf(li.msg).contains("CloseGuard")) System.out.println("LOG " + li.tag + " " + li.msg + " " + li.throwable);
        android.os.ParcelFileDescriptor pfd = a.getContentResolver().openFileDescriptor(android.net.Uri.fromFile(new File("/work/scratch/j8/face.png")), "r");
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(), null, o);
        System.out.println("BOUNDS " + o.outWidth);
        com.yalantis.ucrop.task.BitmapLoadTask t = new com.yalantis.ucrop.task.BitmapLoadTask(a, android.net.Uri.fromFile(new File("/work/scratch/j8/face.png")), android.net.Uri.fromFile(new File("/tmp/j8out.png")), 1000, 1000, new com.yalantis.ucrop.callback.BitmapLoadCallback() {
            public void onBitmapLoaded(android.graphics.Bitmap b, com.yalantis.ucrop.model.ExifInfo e, String i, String o2) { System.out.println("LOADED " + b); }
            public void onFailure(Exception e) { System.out.println("FAILED " + e); }
        });
        try {
            Object r = org.robolectric.util.ReflectionHelpers.callInstanceMethod(t, "doInBackground", org.robolectric.util.ReflectionHelpers.ClassParameter.from(Void[].class, new Void[0]));
            System.out.println("RESULT " + r);
        } catch (Throwable x) { System.out.println("THREW " + x); x.printStackTrace(System.out); }
        t.execute();
        app.waitSeconds(1);
        Object v = a.findViewById(com.yalantis.ucrop.R.id.ucrop);
        Object img = org.robolectric.util.ReflectionHelpers.callInstanceMethod(v, "getCropImageView");
        for (String f : new String[]{"mBitmapDecoded","mBitmapLaidOut","mImageInputPath"}) {
            System.out.println("FIELD " + f + "=" + org.robolectric.util.ReflectionHelpers.getField(img, f));
        }
        System.out.println("DRAWABLE " + ((android.widget.ImageView) img).getDrawable() + " size " + ((android.view.View) img).getWidth());
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            String s = java.util.Arrays.toString(e.getValue());
            if (e.getKey().getName().contains("Async")) System.out.println("THREAD " + e.getKey() + " " + s);
        }
    }
}
