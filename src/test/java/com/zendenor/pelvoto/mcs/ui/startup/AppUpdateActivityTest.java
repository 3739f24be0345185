/*
 * Publishes a newer version row to the backend store, opens the main screen and expects it to
 * start AppUpdateActivity, then drives the update screen. publish adds a version with ver_code 2.
 * withdraw runs after each test and removes every version above 1, so a published version cannot
 * leak into the next test. The optional update downloads and then hands the package to the
 * installer. The forced one ignores Back and finishes only through its exit button. The last test
 * checks that with no newer version nothing is started.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;
import com.zendenor.pelvoto.mcs.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import stub.backend.Json;

/**
 * App update: a newer version on the server (app/getAppVer) opens the update screen from the
 * main screen; it downloads with progress; a forced update's button exits the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest extends BTestSupport {

    JsonObject publish(boolean compulsory) {
        // ver_code 2 is above every version withdraw keeps; link points at the backend's own URL
        // so the download is served by it, and compulsory picks the forced layout.
        JsonObject v = Json.obj("platform", "ANDROID", "ver_code", 2, "ver_name", "2.0.0", "title", "新版本 2.0",
                "desc", "购物车更好用了", "link", backend.url() + "/img/mcs-2.0.png", "compulsory", compulsory);
        synchronized (backend.store()) {
            // table returns the store's list, so adding to it publishes the version.
            backend.store().table("versions").add(v);
        }
        return v;
    }

    @After
    public void withdraw() {
        List<JsonObject> versions = backend.store().table("versions");
        synchronized (backend.store()) {
            // Drops every version with ver_code above 1, the one publish added included.
            versions.removeIf(v -> Json.integer(v, "ver_code") > 1);
        }
    }

    AppUpdateActivity openedByTheMainScreen() throws InterruptedException {
        open(ARouter.getInstance().build("/ui/home/MainActivity"), MainActivity.class);
        // The main screen starts the update screen on its own; started returns it.
        return started(AppUpdateActivity.class);
    }

    @Test
    public void newerVersionOpensTheUpdateWhichDownloads() throws Exception {
        publish(false);
        // The package is downloaded to the shared Download folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppUpdateActivity update = openedByTheMainScreen();
        List<String> shown = texts(update.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("新版本 2.0") && shown.contains("购物车更好用了")
                && shown.contains(update.getString(R.string.later_update)));

        tap(update.findViewById(R.id.tv_update));
        View progress = update.findViewById(R.id.ll_progress);
        // The latest toast is the failure message, to show why the progress view is hidden.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), progress.isShown());
        // The install button appears once the download completes, after which the finished text
        // and 100% are checked.
        await(() -> update.findViewById(R.id.tv_install).isShown());
        assertTrue(texts(progress).contains(update.getString(R.string.download_finish)));
        assertTrue(texts(progress).contains("100%"));
        // 安装 hands the package to the installer through the app's file provider.
        tap(update.findViewById(R.id.tv_install));
        // The data of the activity the install tap started is the package URI.
        android.net.Uri apk = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getData();
        // Requires a content URI under the app's provider authority, any path, and MCS.apk as the
        // file name.
        assertTrue(String.valueOf(apk), apk.toString().matches("content://com\\.zendenor\\.pelvoto\\.mcs\\.provider/.+/MCS\\.apk"));
    }

    @Test
    public void forcedUpdateOffersOnlyToExit() throws Exception {
        publish(true);
        AppUpdateActivity update = openedByTheMainScreen();
        assertTrue(texts(update.getWindow().getDecorView()).contains(update.getString(R.string.exit_app)));
        // Back on a forced update must leave the screen open.
        update.onBackPressed();
        assertTrue(!update.isFinishing());
        tap(update.findViewById(R.id.tv_exit_app));
        assertTrue(update.isFinishing());
    }

    @Test
    public void currentVersionOpensNoUpdate() throws Exception {
        open(ARouter.getInstance().build("/ui/home/MainActivity"), MainActivity.class);
        // settle lets the start-up version check finish before anything is read.
        settle();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        // null means no activity was started, so no update screen opened.
        assertEquals(null, next);
    }
}
