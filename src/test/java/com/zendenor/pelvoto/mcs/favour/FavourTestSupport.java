package com.zendenor.pelvoto.mcs.favour;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.core.MyApplication;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.favour.ui.VerifyCodeDialog;
import app.net.CommonUtils;
import app.order.model.UserProfile;
import stub.backend.Json;

/**
 * What the favour part's tests add to the shared base: the member signed in with the profile a
 * login leaves, screens opened by their route (passing over others started meanwhile), taps that
 * also wait out the screens' own debounce, toasts and the server's records.
 */
public abstract class FavourTestSupport extends MyTestSupport {

    @Before
    public void freshVerifyDialog() {
        // The verify dialog is one per process; a test starts without the last test's one.
        VerifyCodeDialog.instance = null;
    }

    /** Signs the seed's member in as a login leaves it: the token, and the profile with its phone. */
    protected JsonObject member() {
        JsonObject user = backend.store().byId("users", "1");
        // commit() writes synchronously, so the token is already stored when the screen under test
        // first reads it.
        CommonUtils.getPreferences(app).edit().putString("token", backend.store().issueToken(user)).commit();
        ((MyApplication) app).analytics = Json.GSON.fromJson(user, UserProfile.class);
        return user;
    }

    /** Follows a route as the program does and opens the screen it starts. */
    @Override
    protected <T extends Activity> T open(Postcard postcard, Class<T> type) throws InterruptedException {
        // Starts the screen through the router as the app does. The screen is then built from the
        // intent that was started, with the route's extras in it.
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
        // setup() takes the screen through create, start, resume and visible, so its first loads
        // have begun when this returns.
        return Robolectric.buildActivity(type, awaitStarted(type)).setup().get();
    }

    /** Taps a view as a user does, later than the app's one-tap-at-a-time window. */
    protected static void tap(View view) throws InterruptedException {
        // Uses the home part's tap, so both parts share one debounce wait.
        HomeTestSupport.tap(view);
    }

    protected static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast counts: if another toast follows the one awaited, this wait does
        // not succeed.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static JsonObject record(String table, String id) {
        return backend.store().byId(table, id);
    }

    protected static int status(String table, String id) {
        return Json.integer(record(table, id), "status");
    }
}
