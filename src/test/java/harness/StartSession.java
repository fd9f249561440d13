/*
 * Runs one long Robolectric test as an interactive session. It sets up App, starts BackendServer,
 * launches the app, then reads standard input line by line until end of input or "quit". Every
 * non-empty line goes through step(), which sends the command to App or to the backend state and
 * then always prints "----" and App.report(), even after a failure. AssertionErrors become plain
 * messages and any other throwable is summarised by crash(), so one bad command never ends the
 * session.
 */
package harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer;

/**
 * The start command's session (run by Start; its name keeps it out of `mvn test`): the app from
 * its manifest's LAUNCHER activity, with the backend stand-in (TestMyApplication), driven by one
 * command a line from standard input through App, which plays the device and the tester and no
 * more: taps, typing, the back key, time, the camera scanner, the gallery and camera, the push
 * service, the location switch. After each command it prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = App.PHONE)
public class StartSession {

    /**
     * Printed for any unknown command and for a known one whose arguments do not match its
     * pattern.
     */
    private static final String HELP = "commands: tap <id-name or text> | type <id-name> <text> | drag <id-name or text> [<x> <y>] <dx> <dy> | back | start"
            + " | wait <seconds>"
            + " | shot <file.png> | scan <text> | image <file> | push <json> | push open | location on|off | sms <phone> | ad <imgUrl> | vipend <phone> <days> | quit";

    /**
     * A UTF-8, auto-flushing stream on the raw stdout descriptor, so non-ASCII labels print intact
     * whatever the default encoding of System.out is.
     */
    private final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
    private final App app = new App();

    /**
     * Declared to throw because the PrintStream constructor with a charset name throws
     * UnsupportedEncodingException.
     */
    public StartSession() throws Exception {
    }

    @Test
    public void run() throws Exception {
        app.setUp();
        out.println("backend stand-in: " + BackendServer.start());
        // Launches the app and prints its first screen before any input is read.
        step(null);
        // Without a console the input is piped, so each command is echoed with "> " to keep it
        // next to its output in the transcript.
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (echo && !line.isEmpty()) {
                out.println("> " + line);
            }
            if (line.equals("quit")) {
                // Returning ends the test normally, so Start exits with status 0.
                return;
            } else if (!line.isEmpty()) {
                step(line);
            }
        }
    }

    /** Starts the app (null) or runs a command line, and prints the screen. */
    private void step(String line) {
        try {
            if (line == null) {
                app.launch();
            } else {
                command(line);
            }
        } catch (AssertionError e) {
            out.println(e.getMessage());
        } catch (Throwable t) {
            crash(t);
        }
        // The report has its own try block, so a command that failed still shows the screen, and a
        // report that fails does not end the session.
        try {
            out.print("----\n" + app.report());
            out.flush();
        } catch (Throwable t) {
            crash(t);
        }
    }

    private void command(String line) throws Exception {
        // Splits off the first word; for "type et_input hello world", name is "type", the id is
        // "et_input" and the text typed is "hello world".
        String name = line.split("\\s+", 2)[0];
        String arg = line.substring(name.length()).trim();
        if (name.equals("tap") && !arg.isEmpty()) {
            app.tap(arg);
        } else if (name.equals("type") && !arg.isEmpty()) {
            String id = arg.split("\\s+", 2)[0];
            app.type(id, arg.substring(id.length()).trim());
        } else if (name.equals("drag") && arg.matches("\\S+(\\s+-?\\d+(\\.\\d+)?){2}|\\S+(\\s+-?\\d+(\\.\\d+)?){4}")) {
            String[] a = arg.split("\\s+");
            float[] n = new float[a.length - 1];
            for (int i = 1; i < a.length; i++) {
                n[i - 1] = Float.parseFloat(a[i]);
            }
            if (n.length == 2) {
                app.drag(a[0], n[0], n[1]);
            } else {
                app.drag(a[0], n[0], n[1], n[2], n[3]);
            }
        } else if (name.equals("start")) {
            app.launch();
        } else if (name.equals("back")) {
            app.back();
        } else if (name.equals("wait") && arg.matches("\\d+(\\.\\d+)?")) {
            app.waitSeconds(Double.parseDouble(arg));
        } else if (name.equals("shot") && !arg.isEmpty()) {
            app.shot(new File(arg));
            out.println("wrote " + new File(arg).getAbsolutePath());
        } else if (name.equals("scan") && !arg.isEmpty()) {
            app.scan(arg);
        } else if (name.equals("image") && !arg.isEmpty()) {
            app.image(new File(arg));
        } else if (name.equals("push") && arg.equals("open")) {
            app.pushOpen();
        } else if (name.equals("push") && arg.startsWith("{")) {
            app.push(arg);
        } else if (name.equals("location") && arg.matches("on|off")) {
            app.location(arg.equals("on"));
        } else if (name.equals("sms") && !arg.isEmpty()) {
            // Looks up the code BackendServer recorded for that phone, or reports that none was
            // sent.
            String code = BackendServer.lastSmsCode(arg);
            out.println(code == null ? "no SMS was sent to " + arg : "SMS to " + arg + ": " + code);
        } else if (name.equals("ad") && !arg.isEmpty()) {
            BackendServer.state().addAd(arg);
            out.println("ad added: " + arg);
        } else if (name.equals("vipend") && arg.matches("\\S+\\s+-?\\d+(\\.\\d+)?")) {
            vipEnd(arg.split("\\s+")[0], Double.parseDouble(arg.split("\\s+")[1]));
        } else {
            out.println(HELP);
        }
    }

    /** The user's VIP ends in this many days, never later than it ends now: the session can't grant a VIP. */
    private void vipEnd(String phone, double days) throws Exception {
        JsonObject user = BackendServer.state().user(phone);
        JsonElement end = user == null ? null : user.get("vipEndDate");
        if (end == null || end.isJsonNull()) {
            out.println(user == null ? "no user " + phone : phone + " has no VIP");
            return;
        }
        // Must match the shape of the stored vipEndDate string; any other shape makes parse throw
        // ParseException, which step() reports through crash().
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Takes the earlier of the current end and now plus the given days. Two days adds
        // 172800000 ms; negative days put the end in the past.
        long at = Math.min(format.parse(end.getAsString()).getTime(), System.currentTimeMillis() + Math.round(days * 86400000L));
        BackendServer.state().setVipEndDate(phone, format.format(new Date(at)));
        out.println("VIP of " + phone + " ends " + format.format(new Date(at)));
    }

    private void crash(Throwable t) {
        Throwable cause = t;
        // Follows the cause chain to the root cause, stopping at a throwable that is its own
        // cause.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StringBuilder where = new StringBuilder();
        // Keeps the app's frames from the top of the root cause's stack, skipping platform and
        // library frames. It stops at the first harness frame or once more than 400 characters
        // have been gathered.
        for (StackTraceElement e : cause.getStackTrace()) {
            if (e.getClassName().startsWith("harness.") || where.length() > 400) {
                break;
            }
            if (!e.getClassName().matches("(java|javax|sun|jdk|android|com\\.android|org\\.robolectric)\\..*")) {
                where.append("\n  at ").append(e);
            }
        }
        out.println("CRASH: " + cause + where);
        // The full trace goes to standard error, apart from the summary on standard output.
        t.printStackTrace();
    }
}
