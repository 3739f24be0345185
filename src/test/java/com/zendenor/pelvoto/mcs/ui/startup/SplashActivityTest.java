/*
 * Runs the start flow (agreement dialog, splash ad, main screen) and the link and push entries,
 * plus the TimerButton countdown on its own. Each splash test sets the stored agreement answer
 * first with agreed, since the splash decides from it whether to ask. Link and push entries both
 * end at MainActivity, which receives the target route in key_route_path instead of the splash
 * opening that page itself.
 */
package com.zendenor.pelvoto.mcs.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zendenor.pelvoto.mcs.R;
import com.zendenor.pelvoto.mcs.lib.main.Settings;
import com.zendenor.pelvoto.mcs.lib.util.comm.PreferenceUtil;
import com.zendenor.pelvoto.mcs.ui.BTestSupport;
import com.zendenor.pelvoto.mcs.ui.MainActivity;
import com.zendenor.pelvoto.mcs.ui.kit.TimerButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * B's start: the launch agreement first (refusing exits), then the splash ad from act/getStartup,
 * then the main screen; an mcsapp:// link goes straight on to its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends BTestSupport {

    /** The agreement answer is kept in the preferences the library holds for the process. */
    static void agreed(boolean agreed) {
        PreferenceUtil.setPrefBoolean("sp_confirm_launch_agreement", agreed);
    }

    @Test
    public void agreementThenSplashAdThenMainScreen() throws Exception {
        agreed(false);
        // With the answer stored as false, building the splash shows the agreement, which is then
        // the latest dialog.
        SplashActivity splash = build(SplashActivity.class, new Intent(app, SplashActivity.class));
        // The agreement asks first; nothing else starts before it is accepted.
        View agreement = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(agreement).contains(app.getString(R.string.agree)));
        tap(agreement.findViewById(R.id.bt_positive));
        // Accepting stores the answer, which Settings reads back as confirmed.
        assertTrue(Settings.get().hasConfirmLaunchAgreement());

        // The server's splash ad is shown with its skip button.
        View player = splash.findViewById(R.id.ad_player);
        // Awaited because the ad comes from the server asynchronously.
        await(() -> player.getVisibility() == View.VISIBLE);
        assertTrue(texts(player).toString(), texts(player).get(0).contains(app.getString(R.string.skip_ad)));

        // Skipping goes straight to MainActivity and finishes the splash.
        tap(splash.findViewById(R.id.bt_ad_skip));
        MainActivity main = started(MainActivity.class);
        assertTrue(splash.isFinishing());
        assertNotNull(main.findViewById(R.id.layout_bottom));
    }

    @Test
    public void refusingTheAgreementExits() {
        agreed(false);
        SplashActivity splash = build(SplashActivity.class, new Intent(app, SplashActivity.class));
        // The negative button finishes the splash and starts nothing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_negative));
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void appLinkOpensItsPageAfterTheSplash() throws Exception {
        agreed(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mcsapp:///ui/startup/LoginActivity"));
        SplashActivity splash = build(SplashActivity.class, link);
        Intent main = awaitStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("/ui/startup/LoginActivity", main.getStringExtra("key_route_path"));
    }

    @Test
    public void notificationOpensItsPageAfterTheSplash() throws Exception {
        agreed(true);
        // The push extra carries a bare route path with no scheme.
        Intent push = new Intent(app, SplashActivity.class).putExtra("key_push_url", "/ui/home/ShoppingCartActivity");
        SplashActivity splash = build(SplashActivity.class, push);
        Intent main = awaitStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("/ui/home/ShoppingCartActivity", main.getStringExtra("key_route_path"));
    }

    @Test
    public void aCountdownButtonWithoutItsAfterTextCanBeTappedOnceItEnds() throws Exception {
        TimerButton button = new TimerButton(app);
        // A one-second countdown, started with the after-countdown text turned off.
        button.setCountSec(1);
        button.showPostText(false);
        button.start();
        // Disabled while counting, and enabled again once the countdown ends, which await waits
        // for.
        assertTrue(!button.isEnabled());
        await(button::isEnabled);
    }
}
