package com.zendenor.pelvoto.mcs.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizListener;
import com.zendenor.pelvoto.mcs.lib.facade.ClientBizType;
import com.zendenor.pelvoto.mcs.lib.facade.Library;
import com.zendenor.pelvoto.mcs.lib.facade.data.base.BaseClientData;
import com.zendenor.pelvoto.mcs.lib.facade.params.LoginParam;
import com.zendenor.pelvoto.mcs.lib.api.common.NetError;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;
import stub.backend.Json;

/**
 * What version B's tests share: one backend stand-in for the process (B's library and its jLib
 * client keep the first backend address they are given), the permissions B's screens ask for,
 * opening a screen by its route, waiting for answers and reading the texts on screen.
 */
public abstract class BTestSupport {
    protected static final String PHONE = "13800000000";

    /**
     * Static, so one backend serves every test class in the process.
     */
    protected static BackendServer backend;

    protected Application app;

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * One backend for B's tests. B's library and its jLib client take the backend address once per
     * process, when the first Application starts: a backend that an earlier test class started
     * and stopped is taken over on its port.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendServer();
            // Port 0 lets the system pick a free port when the library holds no local backend
            // address yet.
            backend.start(portTaken());
        }
        // Set for each class, so code reading backend.url sees the running backend.
        System.setProperty("backend.url", backend.url());
    }

    private static int portTaken() {
        // URI.create rejects a space, so spaces are replaced before parsing.
        URI host = URI.create(Library.getInstance().getCurApiHost().replace(' ', '-'));
        return "127.0.0.1".equals(host.getHost()) ? host.getPort() : 0;
    }

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // B's base screen asks for these before it builds its page.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        // ButterKnife takes one tap at a time and allows the next once the main looper has run;
        // a looper reset between tests would leave the next test's taps ignored.
        try {
            // Reaches ButterKnife's private static flag by name. If the field is missing, every
            // test fails with IllegalStateException.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view and lets what the tap posted run. */
    protected static void tap(View view) {
        // A checkbox toggles without a listener; anything else must take the tap.
        assertTrue("can't tap " + view, view.performClick() || view instanceof CompoundButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list that shows the text. */
    protected static void tapRow(RecyclerView list, String text) throws InterruptedException {
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                tap(list.getChildAt(i));
                return;
            }
        }
    }

    /** Opens a route as the app does and builds the activity that ARouter started. */
    protected <T extends Activity> T open(Postcard postcard, Class<T> type) throws InterruptedException {
        // Navigates with the Application as context, so ARouter starts the activity as a new task
        // from the app.
        postcard.navigation(app);
        return started(type);
    }

    /** Builds the activity of the given type that the app starts next. */
    protected <T extends Activity> T started(Class<T> type) throws InterruptedException {
        return build(type, awaitStarted(type));
    }

    /** Builds and shows a screen; it is closed after the test, as leaving it would. */
    protected <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // Closes the newest screen first. Screens the test already destroyed are skipped.
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<?> c = screens.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        screens.clear();
    }

    /**
     * Answers, as the user does on the system's permission screen, the permissions that a screen
     * asked for: the screen gets the answer as the system gives it.
     */
    protected void answerPermissions(Activity screen, boolean grant) {
        // The screen must have asked for permissions, so that the request is the next started
        // activity; otherwise asked is null.
        Intent asked = shadowOf(app).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Also granted on the application, so later permission checks see them.
            shadowOf(app).grantPermissions(names);
        }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start a screen (ARouter's interceptors answer on their own thread). */
    protected Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The assignment keeps the intent that ended the wait. A different activity started first
        // fails the check below, because it has already been taken from the queue.
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertTrue("started " + next[0] + " " + next[0].getExtras(), next[0].getComponent().getClassName().equals(type.getName()));
        return next[0];
    }

    /** The seed's cart for the member: two boxes of milk (49.90 each), line 901. */
    protected static void seedCart() {
        List<JsonObject> carts = backend.store().table("carts");
        // Under the store's lock, so the removal and the add are one step for code that locks the
        // store too.
        synchronized (backend.store()) {
            // Earlier lines of member 1 go first, so the cart holds only this line.
            carts.removeIf(l -> "1".equals(Json.str(l, "member_id")));
            carts.add(Json.obj("id", "901", "member_id", "1", "goods_id", "102", "sku_id", "1021",
                    "activity_id", "0", "amount", 2, "type", 1));
        }
    }

    /** Signs the member in through B's own login chain, with the code the server "sent". */
    protected void signIn() throws InterruptedException {
        final AtomicBoolean sent = new AtomicBoolean();
        Library.getInstance().getDataManager().sendSMSCode(LoginParam.createBySendSMSCodeInLogin(PHONE), listener(sent));
        // The code must have been sent before the login reads it with lastSms.
        await(sent::get);
        final AtomicBoolean done = new AtomicBoolean();
        Library.getInstance().getDataManager().login(LoginParam.createBySMSLogin(PHONE, backend.lastSms(PHONE), null), listener(done));
        // The call's finish is not enough; the library must also report the member signed in.
        await(() -> done.get() && Library.getInstance().getLoginState());
    }

    private static ClientBizListener listener(final AtomicBoolean done) {
        return new ClientBizListener() {
            @Override
            public void onNetStart(ClientBizType type, Object... args) {
            }

            @Override
            public void onNetSuccess(ClientBizType type, BaseClientData data) {
            }

            @Override
            public void onNetFailed(ClientBizType type, NetError error, Object... args) {
                // Any failed call fails the test at once, with the call's type and error.
                throw new AssertionError(type + " failed: " + error);
            }

            @Override
            public void onNetFinish(ClientBizType type, Object... args) {
                // done is set only on onNetFinish.
                done.set(true);
            }
        };
    }

    /**
     * Signs the member out as the app does (signed in or not, it sends auth/logout) and lets the
     * server answer. A logout while signed out names no member: the stand-in refuses it, and the
     * app takes that refusal for a lost login and opens its main screen: that start is dropped here.
     */
    protected void signOut() throws InterruptedException {
        Library.getInstance().getDataManager().logout();
        settle();
        // Empties the queue of started activities, so a later awaitStarted doesn't take the main
        // screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Each wait may take at most 10 s of wall time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("not reached within 10 s", System.currentTimeMillis() < end);
            step();
        }
    }

    /** Lets queued answers arrive and run for a moment. */
    protected static void settle() throws InterruptedException {
        // 25 steps: about 500 ms of real sleep and 500 ms of looper time.
        for (int i = 0; i < 25; i++) {
            step();
        }
    }

    /** 20 ms pass, for the answers from the server's threads and for the screens' own timers. */
    private static void step() throws InterruptedException {
        // The real sleep lets the server's threads deliver. idleFor moves the looper's clock by
        // the same 20 ms, so delayed posts come due.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View root) {
        return HomeTestSupport.texts(root);
    }
}
