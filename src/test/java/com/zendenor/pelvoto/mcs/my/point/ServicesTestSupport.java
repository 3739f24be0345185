package com.zendenor.pelvoto.mcs.my.point;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.my.MyTestSupport;

import org.robolectric.shadows.ShadowDialog;

import app.activity.HomeApi;
import app.activity.ResponseCallback2;
import app.net.ApiException;
import app.net.CommonUtils;
import app.order.model.UserProfile;
import app.ui.debounce.DebouncedClickListener;

/**
 * What the tests of the me tab's services add to the me tab's base: the member signed in with the
 * profile the app keeps, taps apart by each listener's own debounce, and confirming a dialog.
 */
public abstract class ServicesTestSupport extends MyTestSupport {

    /** Signs the seed's member in and loads /member/info, as the me tab does; the profile is kept. */
    protected JsonObject signInWithProfile() throws InterruptedException {
        JsonObject user = signIn();
        // An array, because the anonymous callback can only capture effectively final locals but
        // has to set the flag.
        boolean[] done = new boolean[1];
        HomeApi.getInstance().getMemberInfo(new ResponseCallback2<UserProfile>() {
            @Override
            public void onSuccessResponse(UserProfile response) {
                done[0] = true;
            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {
                done[0] = true;
            }

            @Override
            public void onNetErrorResponse(ApiException error) {
                done[0] = true;
            }
        });
        // Any answer ends the call, but the wait also needs the stored profile, so a failed
        // /member/info load keeps waiting here instead of returning without one.
        await(() -> done[0] && CommonUtils.getUserProfile(app) != null);
        return user;
    }

    /**
     * When the last tap made here happened. It is shared by every test in the process and is 0
     * before the first tap.
     */
    static long lastTap;

    /**
     * Taps a view as a user does: apart from the last tap by more than the app's 500 ms debounce
     * (global, and per listener).
     */
    protected static void tap(View view) throws InterruptedException {
        // Runs what is already posted, so the last tap's work is done before the debounce is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        // 600 keeps 100 ms clear of the 500 ms debounce. For example, a last click at 1000 and now
        // 1300 give a 300 ms sleep and a tap at 1600.
        long wait = Math.max(DebouncedClickListener.lastGlobalClickTime, lastTap) + 600 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        assertTrue("not clickable", view.performClick());
        // Taken after performClick, so the next tap waits from when this one landed.
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the dialog shown last, as a tap on its confirm button does. */
    protected static void confirmDialog() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue(dialog.isShowing());
        View confirm = dialog.findViewById(R.id.confirm);
        assertNotNull("no confirm button", confirm);
        tap(confirm);
    }
}
