package com.zendenor.pelvoto.mcs.favour;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.core.MyApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.favour.ui.VerifyCodeDialog;
import app.net.CommonUtils;
import app.order.model.UserProfile;
import app.ui.debounce.DebouncedClickListener;
import stub.backend.BackendServer;
import stub.backend.Json;

/**
 * What the favour part's tests share: the backend stand-in (fresh per test class) with the client
 * pointed at it, the seed's member signed in, screens opened by their route, waiting for answers
 * and reading the texts on screen.
 */
public abstract class FavourTestSupport {

    protected static BackendServer backend;

    protected Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start(0);
        System.setProperty("backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
    }

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // The verify dialog is one per process; a test starts without the last test's one.
        VerifyCodeDialog.instance = null;
    }

    /** Signs the seed's member in as a login leaves it: the token, and the profile with its phone. */
    protected JsonObject member() {
        JsonObject user = backend.store().byId("users", "1");
        CommonUtils.getPreferences(app).edit().putString("token", backend.store().issueToken(user)).commit();
        ((MyApplication) app).analytics = Json.GSON.fromJson(user, UserProfile.class);
        return user;
    }

    /**
     * The app's root route table lists every group and joins the build once all their screens do;
     * until then the group of the route is put in ARouter's index by hand, as the root would.
     */
    @SuppressWarnings("unchecked")
    static void indexGroup(String group) {
        try {
            Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
            index.setAccessible(true);
            Map<String, Class<?>> groups = (Map<String, Class<?>>) index.get(null);
            if (!groups.containsKey(group)) {
                groups.put(group, Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows a route as the program does and opens the screen it starts. */
    protected <T extends Activity> T open(Postcard postcard, Class<T> type) throws InterruptedException {
        indexGroup(postcard.getGroup());
        postcard.navigation();
        return startNext(type);
    }

    protected <T extends Activity> T openRoute(String path, Class<T> type) throws InterruptedException {
        return open(ARouter.getInstance().build(path), type);
    }

    protected <T extends Activity> T openRoute(String path, String id, Class<T> type) throws InterruptedException {
        return open(ARouter.getInstance().build(path).withString("id", id), type);
    }

    /** Opens the screen the app starts next (passing over others). */
    protected <T extends Activity> T startNext(Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Taps a view as a user does: apart from the last tap by more than the app's debounce. */
    protected static void tap(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        long wait = DebouncedClickListener.lastGlobalClickTime + 600 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        Thread.sleep(600);
        assertTrue("not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come from the server's threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("not reached within 10 s", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void awaitText(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!texts(root).contains(text)) {
            assertTrue("\"" + text + "\" not shown within 10 s; shown: " + texts(root), System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The screen's own content. */
    protected static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    protected static JsonObject record(String table, String id) {
        return backend.store().byId(table, id);
    }

    protected static int status(String table, String id) {
        return Json.integer(record(table, id), "status");
    }
}
