/*
 * Checks the home tab's update offer against versions kept in the backend store. Each test opens
 * home through HomeFragmentTest.openHome, lets the main looper run until an answer has landed,
 * then inspects the shown dialogs or HomeFragment fields. updateDialog goes through every dialog
 * Robolectric recorded as shown and returns the first showing AlertDialog whose title view starts
 * with the update prefix, so other dialogs home may open are ignored. The last test reaches the
 * private package check by reflection.
 */
package com.zendenor.pelvoto.mcs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zendenor.pelvoto.mcs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import stub.backend.Json;

/**
 * The home tab's version check (/appinfo on resume) and the package check its install rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeUpdateTest extends HomeTestSupport {

    /**
     * Returns null while no such dialog shows; await polls on that, and the no-offer test asserts
     * it.
     */
    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                TextView title = d.findViewById(R.id.title_tv);
                // Dialogs without this title view are skipped instead of throwing, so an unrelated
                // AlertDialog cannot break the search.
                if (title != null && title.getText().toString().startsWith("发现新版本")) {
                    return (AlertDialog) d;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedAndConfirmingTakesItsDownloadUrl() throws Exception {
        String link = backend.url() + "/files/nmm-1.2.0.apk";
        // Inserted before home opens, so the first version check on resume already finds it;
        // ver_code 2 is the number the newer-than test rests on.
        backend.store().insert("versions", Json.obj("platform", "ANDROID", "ver_code", 2, "ver_name", "1.2.0",
                "title", "发现新版本", "desc", "修复了一些问题", "link", link, "compulsory", false));
        HomeFragment home = HomeFragmentTest.openHome(this);
        await(() -> updateDialog() != null);
        AlertDialog dialog = updateDialog();
        TextView title = dialog.findViewById(R.id.title_tv);
        // The shown title joins the stored title with ver_name, so the prefix plus 1.2.0.
        assertEquals("发现新版本1.2.0", title.getText().toString());
        TextView message = dialog.findViewById(R.id.hint_tv);
        assertEquals("修复了一些问题", message.getText().toString());

        TextView later = dialog.findViewById(R.id.cancel);
        assertEquals("以后再说", later.getText().toString());
        // Confirming is checked only through pendingApkUrl holding the inserted link; no download
        // is followed here.
        tap(dialog.findViewById(R.id.confirm));
        assertEquals(link, home.pendingApkUrl);
    }

    @Test
    public void theInstalledVersionIsNotOfferedAgain() throws Exception {
        // The seed's newest Android version is 1.0.0, the app is 1.0.
        HomeFragment home = HomeFragmentTest.openHome(this);
        // feedAdapter being set shows home's answers have come back; settle then gives the version
        // answer time as well, so a missing dialog is not merely a late one.
        await(() -> home.feedAdapter != null);
        settle();
        assertNull(updateDialog());
        assertNull(home.pendingApkUrl);
    }

    @Test
    public void onlyAPackageSignedAsThisAppIsAccepted() throws Exception {
        HomeFragment home = HomeFragmentTest.openHome(this);
        Method check = HomeFragment.class.getDeclaredMethod("isSignedAsThisApp", String.class);
        check.setAccessible(true);
        // A null path must be refused without an exception; invoke hands back the boxed boolean.
        assertFalse((Boolean) check.invoke(home, (Object) null));
        // A file whose bytes are no package at all must also be refused.
        File junk = new File(app.getCacheDir(), "junk.apk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write("not a package".getBytes("UTF-8"));
        }
        assertTrue(junk.exists());
        assertFalse((Boolean) check.invoke(home, junk.getPath()));
    }
}
