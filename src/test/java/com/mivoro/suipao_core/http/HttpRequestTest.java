/*
 * Runs HttpRequest against a JDK HttpServer on a free localhost port. The handler records each
 * request's body and Authorization header and answers by path: a success envelope for /ok, a
 * refusal envelope for /refused, and HTML for anything else. Each test builds a request whose
 * callbacks write into result, and send() pumps the main looper until onComplete. The tests cover
 * which callback gets what, that params do not carry over between builders, and when the auth
 * header is sent.
 */
package com.mivoro.suipao_core.http;

import android.os.Looper;

import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The request chain of the core against a local server: the response envelope, the shared form
 * params and the auth header.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    /**
     * A new server starts before each test and is stopped after it.
     */
    private HttpServer server;
    private String base;
    /** What the server last received. */
    private volatile String receivedBody;
    /**
     * Both received fields are volatile because the server's handler thread writes them and the
     * test thread reads them; each request overwrites them.
     */
    private volatile String receivedAuth;
    /** What the callbacks were handed, prefixed with the callback's name. */
    private String result;
    /**
     * Set by onComplete and reset by send after each request, so the next send waits again.
     */
    private boolean completed;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back into base once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                receivedBody = read(exchange.getRequestBody());
                receivedAuth = exchange.getRequestHeaders().getFirst("Authorization");
                String path = exchange.getRequestURI().getPath();
                // Routing uses the path only, and the HTTP status is always 200, so the outcome
                // depends on the body alone.
                String answer = path.equals("/ok") ? "{\"success\":true,\"code\":200,\"message\":\"成功\",\"data\":{\"n\":1}}"
                        : path.equals("/refused") ? "{\"success\":false,\"code\":500,\"message\":\"余额不足\"}"
                        : "<html>502</html>";
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, not the character count; each Chinese
                // character takes 3 bytes, so "成功" counts 6.
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                // Closing the response body ends the exchange.
                out.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) shuts down without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void code200HandsTheWholeBodyToDataCallback() {
        // With code 200 the data callback gets the whole raw body, not just its data field.
        send(builder("/ok").build().get());
        assertEquals("data:{\"success\":true,\"code\":200,\"message\":\"成功\",\"data\":{\"n\":1}}", result);
    }

    @Test
    public void otherCodeHandsTheMessageToErrorCallback() {
        // A false envelope hands only its message to the error callback.
        send(builder("/refused").build().get());
        assertEquals("error:余额不足", result);
    }

    @Test
    public void bodyThatIsNotJsonGivesSuccessCallbackTheFixedText() {
        // An HTTP 200 whose body is "<html>502</html>" goes to the success callback with the fixed
        // error text.
        send(builder("/broken").build().get());
        assertEquals("success:获取数据错误!", result);
    }

    @Test
    public void newBuilderClearsTheParamsOfTheRequestBefore() {
        // This builder is filled but never sent; its phone and code must not reach the next
        // request, whose form body is "page=2" and whose JSON body is {"sn":"A1"}.
        HttpRequest.newBuilder().url(base + "/ok").param("phone", "13800000000").addJsonParam("code", "1234");
        send(builder("/ok").param("page", "2").build().get());
        assertEquals("page=2", receivedBody);
        send(builder("/ok").addJsonParam("sn", "A1").build().postJson());
        assertEquals("{\"sn\":\"A1\"}", receivedBody);
        // A request built before another one is sent keeps its own params.
        HttpRequest first = builder("/ok").param("phone", "13800000000").build();
        HttpRequest.newBuilder().url(base + "/ok").param("page", "3");
        send(first.get());
        assertEquals("phone=13800000000", receivedBody);
    }

    @Test
    public void authHeaderIsReadFromPreferencesAfterSetAuthorization() {
        // The test expects getAuth to send "Bearer " plus the token even after the in-memory field
        // is nulled, and plain get to send no Authorization header.
        HttpHelper.setAuthorization("token-1");
        // As after a restart: only the stored copy is left.
        HttpHelper.authorization = null;
        send(builder("/ok").build().getAuth());
        assertEquals("Bearer token-1", receivedAuth);
        send(builder("/ok").build().get());
        // receivedAuth is overwritten by every request, so null here means get() sent no header.
        assertNull(receivedAuth);
    }

    private HttpRequestBuilder builder(String path) {
        // All four callbacks are wired. Three write result with a prefix naming the callback, so
        // one assertion shows which callback fired and with what.
        return HttpRequest.newBuilder()
                .url(base + path)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String res) {
                        result = "data:" + res;
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String res) {
                        result = "error:" + res;
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String res) {
                        result = "success:" + res;
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        completed = true;
                    }
                });
    }

    /** Runs the main looper until the request's onComplete has been called. */
    private void send(HttpRequest request) {
        // Polls for at most 10 seconds: each pass runs posted main-thread work, then yields so the
        // network and server threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!completed && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Fails the test if onComplete was not called within the time limit.
        assertEquals("onComplete called", true, completed);
        completed = false;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads in 4096-byte chunks until read returns -1 at end of stream, then decodes all bytes
        // as UTF-8.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
