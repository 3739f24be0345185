package com.zendenor.pelvoto.mcs.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.net.CommonUtils;
import app.ui.debounce.DebouncedClickListener;
import stub.backend.BackendServer;

/**
 * What version A's screen tests share: the backend stand-in (fresh per test class), the client
 * pointed at it, a signed-in member, waiting for answers and reading the texts on screen.
 */
public abstract class HomeTestSupport {

    /**
     * Static, so one server serves every test in a class; it is started before them and stopped
     * after them.
     */
    protected static BackendServer backend;

    /** The address pom.xml reserves for the test run, which the classes after this one fall back to. */
    private static String reservedUrl;

    protected Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Saved so that stopBackend() can put the reserved address back for the classes that run
        // later.
        reservedUrl = System.getProperty("backend.url");
        backend = new BackendServer();
        // Port 0 lets the system choose a free port; url() then reports the real address.
        backend.start(0);
        // Set before any test runs, so the client is pointed at the server just started.
        System.setProperty("backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // Restores the address saved in startBackend().
        System.setProperty("backend.url", reservedUrl);
    }

    /** The screens this test opened that are not closed yet. */
    private final List<Activity> screens = new ArrayList<>();

    /**
     * Keeps the screens list in step with the activities the application creates and destroys.
     */
    private final Application.ActivityLifecycleCallbacks screenTracker = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle state) { screens.add(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { screens.remove(activity); }
    };

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // Registered on each test's application, the one this test's screens are created under.
        app.registerActivityLifecycleCallbacks(screenTracker);
    }

    /**
     * Lets the answers still on their way land within this test and closes the dialogs and screens
     * left open: a window drawn while the next test's host starts would find no application.
     */
    @After
    public void letAnswersLand() throws InterruptedException {
        // Runs first, so late answers land while their screens still exist.
        settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Closes the screens left open, as leaving them would: their timers stop and their windows go.
        for (Activity screen : new ArrayList<>(screens)) {
            try {
                // performDestroy is not public; calling it by reflection runs the destroy path
                // along with its lifecycle callbacks.
                Method destroy = Activity.class.getDeclaredMethod("performDestroy");
                destroy.setAccessible(true);
                destroy.invoke(screen);
            } catch (ReflectiveOperationException e) {
                // A screen that fails to close takes nothing more from the next test.
            }
            // peekDecorView returns null for a window never built, so no decor is created just to
            // be removed.
            View decor = screen.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) {
                // removeViewImmediate takes the window off at once instead of on a later looper
                // pass.
                screen.getWindowManager().removeViewImmediate(decor);
            }
        }
        // Runs whatever the teardown posted before the next test starts.
        settle();
    }

    /** Signs the seed's member in, as the login screen leaves it: a token in the preferences. */
    protected JsonObject signIn() {
        JsonObject user = backend.store().byId("users", "1");
        String token = backend.store().issueToken(user);
        // commit() writes synchronously, so the token is stored before any screen reads it.
        CommonUtils.getPreferences(app).edit().putString("token", token).commit();
        return user;
    }

    /** Runs the main looper until the condition holds (answers come from the server's threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // A 10 s deadline; a condition still false after that fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("not reached within 10 s", System.currentTimeMillis() < end);
            // Sleeping lets the server's threads post their answers; idle() then runs what has
            // reached the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Follows a route as the program does and returns the screen it starts. */
    protected Intent follow(Postcard postcard) throws InterruptedException {
        postcard.navigation();
        return awaitStarted();
    }

    /** Taps a view as a user does: later than the app's one-tap-at-a-time window. */
    protected static void tap(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // For example, a click 200 ms ago gives a wait of 400, so the sleep lasts 1000 ms; a click
        // long past gives just 600.
        long wait = DebouncedClickListener.lastGlobalClickTime + 600 - System.currentTimeMillis();
        Thread.sleep(Math.max(wait, 0) + 600);
        // performClick returns false when the view has no click listener, and that fails here.
        assertTrue("not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started (ARouter starts it after its interceptors, off the calling thread). */
    protected Intent awaitStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait; each call
        // takes one started activity off the queue.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets queued answers arrive and run for a moment. */
    protected static void settle() throws InterruptedException {
        // 25 rounds of 20 ms each, about half a second in all.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view hides its children, so their texts are skipped along with it.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are left out of the list.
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
}
