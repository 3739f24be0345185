/*
 * Drives the app's ApiClient against local HTTP servers under Robolectric and checks three things:
 * the query parameters and signed headers one request carries, what handleErrorCode does with an
 * expired-login code, and which of ResponseCallback2's three methods an answer reaches. Each test
 * picks the server by setting the backend.url system property before it calls the client. Most
 * requests go to one shared BackendServer, started once for the class. The signing test runs its
 * own HttpServer so it can capture the raw query and headers. Each asynchronous answer is awaited
 * by polling a flag that a callback sets, idling the main looper between polls.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.activity.PlainDataCallbackAdapter;
import app.activity.ResponseForwardCallback;
import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.MessageEvent;
import stub.backend.BackendServer;

/**
 * The client rules the jobs rest on: the signed headers, the expired-login path and the routing of
 * answers to ResponseCallback2, against a real local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    static BackendServer backend;

    /** The address pom.xml reserves for the test run, which the classes after this one fall back to. */
    static String reservedUrl;

    Application app;
    final List<MessageEvent> events = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Read once, before setUp or any test overwrites backend.url, so stopBackend has the value
        // to restore.
        reservedUrl = System.getProperty("backend.url");
        backend = new BackendServer();
        // Started once for the whole class and stopped in stopBackend; setUp points each test at
        // its url().
        backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // Restores the saved address, because the tests here leave backend.url pointing at this
        // class's stopped server or at a closed port.
        System.setProperty("backend.url", reservedUrl);
    }

    @Before
    public void setUp() {
        // Reset before every test because some tests repoint backend.url at their own server or at
        // a closed port; without this a later test would inherit that address.
        System.setProperty("backend.url", backend.url());
        app = RuntimeEnvironment.getApplication();
        // Lets onEvent collect the MessageEvents that handleErrorCode posts. tearDown unregisters
        // it, so the instance of an earlier test no longer receives events on the shared default
        // bus.
        EventBus.getDefault().register(this);
        // Zeroes the time of the last expired-login handling, so the two-second window the
        // expired-login test checks starts fresh rather than from an earlier test's call.
        ApiClient.lastLoginExpiredTime = 0;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /** The answer a ResponseCallback2 got: which of its three methods ran, and with what. */
    static class Answer extends ResponseCallback2<Object> {
        /**
         * Fields that the callback which ran does not set stay null; the routing test relies on
         * that, e.g. ok.code staying null shows that the success path ran.
         */
        Object data;
        Integer code;
        String message;
        ApiException netError;
        /**
         * Set after the other fields in each of the three callbacks; await polls it to learn that
         * an answer has arrived.
         */
        boolean done;

        @Override
        public void onSuccessResponse(Object response) {
            data = response;
            done = true;
        }

        @Override
        public void onErrorResponse(int errorCode, String msg) {
            code = errorCode;
            message = msg;
            done = true;
        }

        @Override
        public void onNetErrorResponse(ApiException error) {
            netError = error;
            done = true;
        }
    }

    /**
     * Checks the condition first, so it returns at once if it already holds. Otherwise it sleeps
     * 20 ms and idles Robolectric's paused main looper on each pass, so callbacks posted to the
     * main thread get to run. Without the idle call a main-thread callback would never fire. The
     * test fails once 10 s pass without the condition holding.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer within 10 s", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sends one GET to a private server that records the raw query and headers. The test then
     * recomputes the signature from what arrived and compares it with the sign header.
     */
    @Test
    public void requestIsSignedOverItsParamsWithTimeAndUuid() throws Exception {
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // Port 0 on the loopback address lets the system pick a free port, read back later through
        // getAddress; a backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // Splits the raw query by hand and decodes each side, so escaped values compare equal
            // to what the client meant. The split limit of 2 keeps any '=' inside a value. The
            // query is never empty here because the client adds source.
            for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            // Headers come back with their key case altered, so lowercasing gives one fixed form
            // for the lookups below; only the first value of each header is kept.
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
            // A minimal well-formed answer, so the callback fires and await returns; its content
            // is not asserted.
            byte[] body = "{\"code\":10000,\"message\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
            // commit writes synchronously, so the token is stored before the request reads it.
            CommonUtils.getPreferences(app).edit().putString("token", "t-123").commit();
            Map<String, String> params = new HashMap<>();
            params.put("goods_id", "7");
            Answer answer = new Answer();
            ApiClient.getInstance().get("/goods/info", params, new PlainDataCallbackAdapter(null, answer));
            await(() -> answer.done);

            assertEquals("7", query.get("goods_id"));
            assertEquals("android", query.get("source"));
            assertEquals("t-123", headers.get("token"));
            assertEquals("android", headers.get("user-agent"));
            // requestTime is in tenths of a second.
            assertEquals(System.currentTimeMillis() / 100.0, Long.parseLong(headers.get("requesttime")), 100);
            // What the server checks: md5 of every "k=v" (params, requestTime, uuid, key), sorted, joined by "&".
            List<String> pairs = new ArrayList<>();
            // Builds the pairs from the query as the server received it, including source, so the
            // check proves the client signed exactly what it sent.
            query.forEach((k, v) -> pairs.add(k + "=" + v));
            pairs.add("requestTime=" + headers.get("requesttime"));
            pairs.add("uuid=" + headers.get("uuid"));
            pairs.add("key=YOUR_SIGN_KEY");
            // Each string starts with its key, so sorting the whole strings orders them by key:
            // goods_id=7, key=..., requestTime=..., source=android, uuid=....
            Collections.sort(pairs);
            StringBuilder md5 = new StringBuilder();
            // Each digest byte is masked to 0..255 and printed as two lowercase hex digits, giving
            // the 32-character form sent in the sign header.
            for (byte b : MessageDigest.getInstance("MD5").digest(String.join("&", pairs).getBytes(StandardCharsets.UTF_8))) {
                md5.append(String.format("%02x", b & 0xFF));
            }
            assertEquals(md5.toString(), headers.get("sign"));
        } finally {
            // Stopped in finally, so a failed assert does not leave the port bound; setUp repoints
            // backend.url for the next test.
            server.stop(0);
        }
    }

    /**
     * The shared backend answers an unknown token with code 10003. The test passes that code to
     * handleErrorCode as a screen would, then checks the logout, the event, the login screen and
     * the two-second throttle.
     */
    @Test
    public void expiredLoginClearsLoginPostsEventAndOpensLoginOncePerTwoSeconds() throws Exception {
        // A token the server does not know, as after the login ran out.
        CommonUtils.getPreferences(app).edit().putString("token", "expired-token").commit();
        Answer answer = new Answer();
        ApiClient.getInstance().get("/member/info", null, new PlainDataCallbackAdapter(null, answer));
        await(() -> answer.done);
        assertEquals(Integer.valueOf(10003), answer.code);

        // What every screen's error callback does with the code.
        ApiClient.handleErrorCode(app, answer.code, answer.message);
        assertFalse(CommonUtils.isLoggedIn(app));
        assertEquals(1, events.size());
        // Event code 1 is the one handleErrorCode posts for this case.
        assertEquals(1, events.get(0).getCode());
        // The login screen is started asynchronously, so the test waits until Robolectric has
        // recorded a started activity.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from Robolectric's queue, so the null check
        // below only sees activities started after this point.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull(login);
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));

        // A second expired answer within 2 s: no second event, no second login screen.
        ApiClient.handleErrorCode(app, 10013, "");
        assertEquals(1, events.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Three requests, one per route: a success, a server refusal and a connection failure. Each is
     * told apart by which Answer fields got set.
     */
    @Test
    public void answersRouteBySuccessCodeServerCodeOrNetworkFailure() throws Exception {
        Answer ok = new Answer();
        ApiClient.getInstance().get("/carousel", null, new PlainDataCallbackAdapter(null, ok));
        await(() -> ok.done);
        // The carousel data arrives as a List, and code stays null because onErrorResponse never
        // ran.
        assertTrue(ok.data instanceof List);
        assertNull(ok.code);

        Map<String, String> params = new HashMap<>();
        // The backend refuses this phone and code pair with 10001. Its message reaches
        // onErrorResponse unchanged.
        params.put("phone", "13800000000");
        params.put("code", "000000");
        Answer refused = new Answer();
        ApiClient.getInstance().post("/app/login", params, new PlainDataCallbackAdapter(null, refused));
        await(() -> refused.done);
        assertEquals(Integer.valueOf(10001), refused.code);
        assertEquals("验证码错误或已失效", refused.message);

        // From here on the client targets a port with no listener; setUp restores the shared
        // backend for the next test.
        pointAtAClosedPort();
        Answer failed = new Answer();
        ApiClient.getInstance().get("/carousel", null, new PlainDataCallbackAdapter(null, failed));
        await(() -> failed.done);
        // A refused connection arrives as an ApiException in onNetErrorResponse, not as a server
        // code.
        assertNotNull(failed.netError);
        assertNull(failed.code);
    }

    /**
     * The same connection failure, sent through request with a ResponseForwardCallback. It checks
     * that this callback type also hands failures to onNetErrorResponse.
     */
    @Test
    public void aForwardedRequestThatCannotReachTheServerReportsTheNetworkFailure() throws Exception {
        pointAtAClosedPort();
        Answer failed = new Answer();
        ApiClient.getInstance().request("/about", null, new ResponseForwardCallback(null, failed));
        await(() -> failed.done);
        assertNotNull(failed.netError);
    }

    /** Points the client at a port where nothing listens, so each request fails to connect. */
    private static void pointAtAClosedPort() throws IOException {
        // Opening a ServerSocket on port 0 borrows a free port from the system. Closing it at once
        // through try-with-resources leaves that port with nothing listening.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("backend.url", "http://127.0.0.1:" + closedPort);
    }
}
