/*
 * Runs the RxHttp request builder against a JDK HttpServer on a free loopback port. The server's
 * handler records each request's method, URI, Authorization header, Content-Type and body in seen,
 * then replies with whatever status and answer the test has set. Each test submits a request
 * through call with a Holder, then reads the Holder's value or error, or the recorded request
 * lines. The download test instead collects listener events after idling the main looper.
 */
package com.app.library.http;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.app.library.http.callback.LoadListener;
import com.app.library.http.model.Host;
import com.sun.net.httpserver.HttpServer;
import com.synenix.sys.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Request building and answer parsing of the app's HTTP layer, against a small local answerer. */
public class RxHttpTest extends AppTest {

    /** The host APIStore writes its URLs under; Host sends them to the configured server. */
    private static final String FIXED = "https://api.training-app.example:443/app";

    public static class Item {
        public String name;
        public int n;
    }

    /**
     * Started before each test and stopped after it; one test also stops it partway to simulate an
     * unreachable server.
     */
    private HttpServer local;
    /**
     * Appended on the server's thread and read on the test thread, so a thread-safe list is used.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread sets these and the server thread reads them.
     */
    private volatile int status = 200;
    private volatile String answer = "{}";

    @Before
    public void startLocal() throws Exception {
        // Port 0 lets the system pick a free port; backlog 0 means its default.
        local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/", ex -> {
            // The body is read in full before replying; for a GET it is empty, so the recorded
            // line ends in "| ".
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            // getFirst gives null for an absent header, which is why the GET line shows "null" as
            // its content type.
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " | " + ex.getRequestHeaders().getFirst("Authorization")
                    + " | " + ex.getRequestHeaders().getFirst("Content-Type") + " | " + body);
            byte[] out = answer.getBytes(UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
            // The reply length fixes Content-Length; the same JSON is sent even when the status is
            // an error.
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        local.start();
        Host.set("http://127.0.0.1:" + local.getAddress().getPort() + "/app", server.mediaUrl());
    }

    @After
    public void stopLocal() {
        local.stop(0);
    }

    @Test
    public void requestsCarryTheirParametersAndTheSharedToken() {
        // A header added this way goes on every following request unless a request sets its own.
        RxHttp.addHeader("Authorization", "Bearer shared");
        call(new Holder<String>() {
        }, l -> RxHttp.get(FIXED + "/list").addUrlParameter("page", 2).addUrlParameter("name", "a b").submit(l));
        call(new Holder<String>() {
        }, l -> RxHttp.postFrom(FIXED + "/form").addHeaderParameter("Authorization", "Bearer own")
                .addBodyParameter("name", "x").addBodyParameter("weight", 60.5).submit(l));
        call(new Holder<String>() {
        }, l -> RxHttp.postJson(FIXED + "/json").addBodyParameter("username", "u").addBodyParameter("n", 3).submit(l));

        // Parameters keep their order and the space in "a b" is encoded as %20.
        assertEquals("GET /app/list?page=2&name=a%20b | Bearer shared | null | ", seen.get(0));
        // The request's own Authorization replaces the shared one; body parameters are
        // form-encoded in insertion order.
        assertEquals("POST /app/form | Bearer own | application/x-www-form-urlencoded | name=x&weight=60.5", seen.get(1));
        // The JSON body keeps key order, and 3 stays a number rather than a string.
        assertEquals("POST /app/json | Bearer shared | application/json;charset=utf-8 | {\"username\":\"u\",\"n\":3}", seen.get(2));
    }

    @Test
    public void answersBecomeSuccessOrFailure() {
        // Each element of rows is filled into an Item by matching its field names.
        answer = "{\"code\":200,\"msg\":\"ok\",\"rows\":[{\"name\":\"squat\",\"n\":5},{\"name\":\"row\",\"n\":8}]}";
        Holder<Result<Item>> ok = call(new Holder<Result<Item>>() {
        }, l -> RxHttp.get(FIXED + "/rows").submit(l));
        assertNull(ok.error);
        assertEquals(2, ok.value.rows.size());
        assertEquals("row", ok.value.rows.get(1).name);
        assertEquals(8, ok.value.rows.get(1).n);

        // Any code other than 200 fails with the server's message.
        answer = "{\"code\":500,\"msg\":\"name taken\"}";
        Holder<Result<Item>> refused = call(new Holder<Result<Item>>() {
        }, l -> RxHttp.postJson(FIXED + "/save").submit(l));
        assertNull(refused.value);
        assertEquals("name taken", refused.error.getMessage());

        // An HTTP error status and an unreachable server fail as well.
        status = 500;
        Holder<Result<Item>> broken = call(new Holder<Result<Item>>() {
        }, l -> RxHttp.get(FIXED + "/rows").submit(l));
        assertNull(broken.value);
        assertNotNull(broken.error);

        // With the server stopped, the next connection is refused and must come back as an error.
        local.stop(0);
        Holder<Result<Item>> down = call(new Holder<Result<Item>>() {
        }, l -> RxHttp.get(FIXED + "/rows").submit(l));
        assertNull(down.value);
        assertNotNull(down.error);
    }

    @Test
    public void aDownloadEndsWithTheWholeFileOrAFailure() throws Exception {
        // This answerer ignores the range and sends the whole file, which replaces the part on disk.
        String base = "http://127.0.0.1:" + local.getAddress().getPort();
        // Five bytes already on disk stand for a partly finished download.
        File apk = new File(app().getCacheDir(), "update.apk");
        Files.write(apk.toPath(), "01234".getBytes(UTF_8));
        answer = "0123456789";
        // Success comes before finish, and failure is not reported.
        assertEquals(List.of("success", "finish"), download(base + "/update.apk", apk));
        assertEquals("0123456789", new String(Files.readAllBytes(apk.toPath()), UTF_8));

        // A connection lost halfway through the file fails.
        local.createContext("/cut", ex -> {
            // Announces ten bytes, sends five and closes, so the client sees the body end early.
            ex.sendResponseHeaders(200, 10);
            ex.getResponseBody().write("01234".getBytes(UTF_8));
            ex.close();
        });
        assertEquals(List.of("failure", "finish"), download(base + "/cut/update.apk", new File(app().getCacheDir(), "cut.apk")));
    }

    /**
     * Records only the success, failure and finish callbacks, in arrival order; idle lets
     * callbacks posted to the main looper run before the list is returned.
     */
    private static List<String> download(String url, File file) {
        List<String> events = new ArrayList<>();
        RxHttp.downLoad(url, file).setListener(new LoadListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void connected(long time, long contentLength) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String response) {
                events.add("success");
            }

            @Override
            public void onFailure(Exception e) {
                events.add("failure");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        }).submit();
        idle();
        return events;
    }
}
