package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.order.model.BannerInfo;
import app.order.model.JumpTarget;

/** The price and jump rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void pricesInCentsShowAsYuan() {
        // Cents to yuan with two decimals: 1990 gives 19.90 and 5 gives 0.05. Unparseable text
        // gives 0.00 rather than throwing.
        assertEquals("19.90", CommonUtils.formatPrice("1990"));
        assertEquals("0.05", CommonUtils.formatPrice("5"));
        assertEquals("0.00", CommonUtils.formatPrice("not a price"));
        // formatMoney drops trailing zeros: 1050 gives 10.5 and 500 gives 5.
        assertEquals("10.5", CommonUtils.formatMoney("1050"));
        assertEquals("5", CommonUtils.formatMoney("500"));
        // The float overload takes yuan, not cents.
        assertEquals("19.90", CommonUtils.formatPrice(19.9f));
    }

    @Test
    public void jumpsOpenThePathTheServerSendsByType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // Type 1: an app path, with the ids as extras.
        assertTrue(CommonUtils.handleJump(app, new JumpTarget(1, 0, "7", "2", "/favour/welfare/home", "")));
        Intent page = next(app);
        assertTrue(page.getComponent().getClassName().endsWith("WelfareHomeActivity"));
        assertEquals("7", page.getStringExtra("id"));
        assertEquals("2", page.getStringExtra("select"));

        // Type 2: a web page; a banner without a link falls back to its android_url.
        BannerInfo banner = new BannerInfo();
        banner.type = 2;
        banner.android_url = "https://web.example/rules.html";
        assertTrue(CommonUtils.jumpToBanner(app, banner));
        Intent web = next(app);
        assertTrue(web.getComponent().getClassName().endsWith("ReuseWebActivity"));
        assertEquals("https://web.example/rules.html", web.getStringExtra("url"));

        // Any other type, or a page type without a path, opens nothing.
        assertFalse(CommonUtils.handleJump(app, new JumpTarget(3, 0, "7", "", "/favour/welfare/home", "")));
        assertFalse(CommonUtils.handleJump(app, new JumpTarget(1, 0, "7", "", "", "")));
        // Navigation finishes asynchronously, so time is given for a wrongly routed start to show
        // up before asserting none happened.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** ARouter passes its interceptors on a worker thread, then starts the screen on the main one. */
    private static Intent next(Application app) throws InterruptedException {
        // Polls for up to 200 × 20 ms = 4 s, idling the main looper so the posted start can run.
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(app).getNextStartedActivity();
    }
}
