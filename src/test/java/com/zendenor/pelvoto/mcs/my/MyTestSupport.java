package com.zendenor.pelvoto.mcs.my;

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
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;
import stub.backend.BackendServer;

/**
 * What the login, me tab, order, payment and gift card tests share: the backend stand-in (fresh per
 * test class) with the client pointed at it, a signed-in member, screens opened by their route,
 * waiting for answers and reading the texts on screen.
 */
public abstract class MyTestSupport {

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
        // The groups these screens go to among themselves.
        for (String group : new String[]{"login", "main", "my", "pay"}) {
            indexGroup(group);
        }
    }

    /** Signs the seed's member in, as the login screen leaves it: a token in the preferences. */
    protected JsonObject signIn() {
        JsonObject user = backend.store().byId("users", "1");
        CommonUtils.getPreferences(app).edit().putString("token", backend.store().issueToken(user)).commit();
        return user;
    }

    /**
     * The app's root route table lists every group and joins the build once all their screens do;
     * until then the group of the route is put in ARouter's index by hand, as the root would.
     */
    @SuppressWarnings("unchecked")
    public static void indexGroup(String group) {
        try {
            Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex");
            index.setAccessible(true);
            Map<String, Class<?>> groups = (Map<String, Class<?>>) index.get(null);
            if (!groups.containsKey(group)) {
                groups.put(group, Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group));
            }
        } catch (ClassNotFoundException e) {
            // Not in this build: its routes stay unknown, as in the program.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows a route as the program does and opens the screen it starts. */
    protected <T extends Activity> T open(Postcard postcard, Class<T> type) throws InterruptedException {
        indexGroup(postcard.getGroup());
        postcard.navigation();
        // Navigation passes ARouter's interceptors on a worker thread, then starts on the main one.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started for " + postcard.getPath(), intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * Taps a view as a user does: apart from the last tap by more than the app's 500 ms debounce,
     * with the queued work of the last one done (ButterKnife re-enables clicks from the looper).
     */
    protected static void tap(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        long wait = DebouncedClickListener.lastGlobalClickTime + 600 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        assertTrue("not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen the app starts next (passing over others), as its intent. */
    protected Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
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
        return found[0];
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

    /** Waits until a text shows under the view. */
    protected static void awaitText(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!texts(root).contains(text)) {
            assertTrue("\"" + text + "\" not shown within 10 s; shown: " + texts(root), System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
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

    /** The screen's own content, without the toolbar. */
    protected static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
