/*
 * Tests the app's start path against the BackendServer from HomeTestSupport, which also supplies
 * app, backend, texts and await. launch checks that the manifest's launcher is WelcomeActivity and
 * builds it. The tests cover four paths: accepting the agreement leads through the server's splash
 * ad to MainActivity on its Home tab, and refusing it closes the splash without saving anything.
 * With the agreement already stored and no ads, the plain splash opens the main screen. The
 * "module" extra selects a tab, and the pages and tabs then follow each other.
 */
package com.zendenor.pelvoto.mcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;
import com.zendenor.pelvoto.mcs.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.net.CommonUtils;

/**
 * The program's start: the manifest's launcher, the splash with its first-start agreement and the
 * server's splash ad, then the main screen on its Home tab, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends HomeTestSupport {

    WelcomeActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the manifest names another launcher, before any later check can
        // mislead.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherShowsSplashAndItsAdThenTheHomeTabWithTheServersAreas() throws Exception {
        WelcomeActivity welcome = launch();
        List<String> texts = texts(welcome.getWindow().getDecorView());
        // Passing texts.toString() as the message shows every visible text when the agreement
        // title is missing.
        assertTrue(texts.toString(), texts.contains("用户协议和隐私政策"));

        welcome.findViewById(R.id.agree_btn).performClick();
        // The stand-in's splash ad runs for its 3 s on the skip button.
        await(() -> welcome.skipTv.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, welcome.adIv.getVisibility());
        // The skip label starts its countdown at 3, the ad's length in seconds, and nothing has
        // been started yet while the ad runs.
        assertEquals("跳过 3", welcome.skipTv.getText().toString());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // Advancing the looper by the ad's 3 s runs the countdown to its end, which finishes the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(welcome.isFinishing());
        // ARouter's interceptors run off the main thread before the main screen starts.
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.homeRb.isChecked());
        assertEquals(0, main.viewPager.getCurrentItem());
        List<String> tabs = texts(main.radioGroup);
        // The tab order is fixed, and index 0 is Home, matching the checked homeRb and ViewPager
        // item 0.
        assertEquals("[首页, 领卡粉丝, 派发名片, 我的]", tabs.toString());
        // The Home tab shows the stand-in's marketing (its running presale).
        await(() -> texts(main.viewPager).contains("新品预售 原味酸奶"));
    }

    @Test
    public void refusingTheAgreementClosesTheSplashAndAsksAgainNextStart() throws Exception {
        WelcomeActivity welcome = launch();
        welcome.findViewById(R.id.disagree_btn).performClick();
        assertTrue(welcome.isFinishing());
        // Five seconds of looper time is longer than the 3 s ad, so a delayed start of the main
        // screen would show up below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Refusing stores no "privacy_agreed" key, so the next launch shows privacyLayout again.
        assertFalse(CommonUtils.getPreferences(app).contains("privacy_agreed"));

        assertEquals(View.VISIBLE, launch().privacyLayout.getVisibility());
    }

    @Test
    public void withoutAnAdThePlainSplashOpensTheMainScreen() throws Exception {
        // table returns the server's live list, so clearing it removes every splash ad. The saved
        // copy is restored in finally, leaving the table as found even if an assertion fails.
        List<JsonObject> ads = backend.store().table("splash");
        List<JsonObject> saved = new ArrayList<>(ads);
        ads.clear();
        try {
            // Storing the agreement ahead of time skips the dialog, as in a later start after
            // accepting.
            CommonUtils.getPreferences(app).edit().putBoolean("privacy_agreed", true).apply();
            WelcomeActivity welcome = launch();
            assertEquals(View.GONE, welcome.privacyLayout.getVisibility());
            long end = System.currentTimeMillis() + 10000;
            Intent next;
            // Each round sleeps 20 ms and advances the looper 100 ms, until MainActivity starts or
            // the 10 s real deadline fails the test.
            while ((next = shadowOf(welcome).getNextStartedActivity()) == null) {
                assertTrue("main screen not opened", System.currentTimeMillis() < end);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(View.GONE, welcome.adIv.getVisibility());
            assertEquals(View.GONE, welcome.skipTv.getVisibility());
        } finally {
            ads.addAll(saved);
        }
    }

    @Test
    public void theModuleExtraPicksTheTabAndSwipingKeepsTabsAndPagesInStep() {
        // Tab.MY selects the last of the four tabs, which is page 3 of the ViewPager.
        Intent intent = new Intent(app, MainActivity.class).putExtra("module", MainActivity.Tab.MY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(main.myRb.isChecked());
        assertEquals(3, main.viewPager.getCurrentItem());

        // Changing the page in code must check the matching radio button and update currentIndex,
        // showing that the pages drive the tabs and not only the reverse.
        main.viewPager.setCurrentItem(2);
        assertTrue(main.sendCardRb.isChecked());
        assertEquals(2, main.currentIndex);
    }
}
