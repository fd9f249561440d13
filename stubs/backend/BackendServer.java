package backend;

/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server (JDK
 * com.sun.net.httpserver) on 127.0.0.1 and a free port, run in-process by the start command and
 * by tests. It answers every endpoint the app calls (Api) from an in-memory state (State) seeded
 * from backend/seed.json, and serves the files uploaded to it (upload/...), placeholder images
 * for the image paths its data names (img/...) and empty media files (media/...).
 *
 * Every answer is HTTP 200 with {success, code, message, onlyData, data}; an error has a code
 * other than 200 and a message. Any HTTP method is accepted; query, urlencoded form, multipart
 * and JSON parameters are merged into one map; repeated slashes in the path count as one.
 * "Authorization: Bearer <token>" (the token login answered) names the user.
 *
 * The app finds it through the system properties app.apiBaseUrl and app.imgBaseUrl, both set to
 * start()'s answer.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static String baseUrl;
    private static State state;

    private BackendServer() {
    }

    /** Starts the server once (later calls do nothing) and answers its base URL "http://127.0.0.1:<port>/". */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            state = new State(baseUrl);
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            state = null;
        }
    }

    /** Drops everything the requests made and goes back to the seed. */
    public static synchronized void reset() {
        start();
        state = new State(baseUrl);
    }

    /** The state, for a test's own hooks (markOrderPaid, setBalance, advanceClock, addAd...). */
    public static synchronized State state() {
        start();
        return state;
    }

    /** The SMS code the server last "sent" to this phone, or null. */
    public static String lastSmsCode(String phone) {
        return state().lastSmsCode(phone);
    }

    private static void serve(HttpExchange ex) throws IOException {
        // the raw target: "//a/x" parsed as a URI would take "a" for a host
        String target = ex.getRequestURI().toString().replaceFirst("#.*", "");
        String path = target.replaceFirst("\\?.*", "").replaceAll("/+", "/").replaceFirst("^/", "");
        String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : null;
        byte[] body = readAll(ex.getRequestBody());
        State s = state();
        byte[] out;
        String type;
        synchronized (s) {
            if (path.startsWith("img/") || path.startsWith("upload/") || path.startsWith("media/")) {
                out = s.files.get(path);
                type = path.endsWith(".png") || path.startsWith("img/") ? "image/png" : "application/octet-stream";
                if (out == null) {
                    out = path.startsWith("img/") ? placeholder(path) : new byte[0];
                }
            } else {
                out = GSON.toJson(answer(s, new Api.Req(path, params(ex, query, body), files(ex, body),
                        ex.getRequestHeaders().getFirst("Authorization")))).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=utf-8";
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject answer(State s, Api.Req req) {
        JsonObject env = new JsonObject();
        int code = 200;
        String message = "成功";
        JsonElement data = null;
        try {
            data = GSON.toJsonTree(new Api(s, req).call());
        } catch (Api.ApiError e) {
            code = e.code;
            message = e.getMessage();
        } catch (RuntimeException e) {
            code = 500;
            message = "服务器错误: " + e;
        }
        env.addProperty("success", code == 200);
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.addProperty("onlyData", false);
        env.add("data", data);
        return env;
    }

    private static Map<String, String> params(HttpExchange ex, String query, byte[] body) {
        Map<String, String> p = new HashMap<>();
        form(query, p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            for (Part part : parts(type, body)) {
                if (part.filename == null) {
                    p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                }
            }
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(text, p);
        }
        return p;
    }

    private static Map<String, Api.Upload> files(HttpExchange ex, byte[] body) {
        Map<String, Api.Upload> f = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            for (Part part : parts(type, body)) {
                if (part.filename != null) {
                    f.put(part.name, new Api.Upload(part.filename, part.data));
                }
            }
        }
        return f;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Part {
        String name, filename;
        byte[] data;
    }

    /** Splits a multipart/form-data body into its parts. */
    private static List<Part> parts(String contentType, byte[] body) {
        List<Part> out = new ArrayList<>();
        String b = contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            p.filename = head.contains("filename=") ? head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            out.add(p);
            at = next;
        }
        return out;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 32x32 PNG of one colour, chosen from the path, so different images look different. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
