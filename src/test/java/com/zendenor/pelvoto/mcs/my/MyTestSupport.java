package com.zendenor.pelvoto.mcs.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.zendenor.pelvoto.mcs.home.HomeTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ui.debounce.DebouncedClickListener;

/**
 * What the login, me tab, order, payment, gift card and cart tests add to the shared base: screens
 * opened by their route and found among those started, taps as soon as the app's debounce allows,
 * and waiting for a text.
 */
public abstract class MyTestSupport extends HomeTestSupport {

    /** Follows a route as the program does and opens the screen it starts. */
    protected <T extends Activity> T open(Postcard postcard, Class<T> type) throws InterruptedException {
        // The route goes through ARouter as the app's own navigation does, so its interceptors run
        // too.
        postcard.navigation();
        // Navigation passes ARouter's interceptors on a worker thread, then starts on the main one.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Unlike the peek in the wait above, this takes the intent off the queue, so the next open
        // sees only later starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen started for " + postcard.getPath(), intent);
        // Matching by class name makes a route to the wrong screen fail here instead of building
        // the requested screen anyway.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /**
     * Taps a view as a user does: apart from the last tap by more than the app's 500 ms debounce,
     * with the queued work of the last one done (ButterKnife re-enables clicks from the looper).
     */
    protected static void tap(View view) throws InterruptedException {
        // Runs the last tap's queued work first, such as re-enabling clicks, so this tap is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // 600 leaves 100 ms over the 500 ms debounce: a last tap at 1000 and a current time of
        // 1200 sleep 400 ms.
        long wait = DebouncedClickListener.lastGlobalClickTime + 600 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        assertTrue("not clickable", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen the app starts next (passing over others), as its intent. */
    protected Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            // Each start of another type is consumed and dropped, so a later wait never sees it.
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

    /** Waits until a text shows under the view. */
    protected static void awaitText(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!texts(root).contains(text)) {
            // Fails on the first poll past 10 s and lists what is shown to help diagnose it.
            assertTrue("\"" + text + "\" not shown within 10 s; shown: " + texts(root), System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Applies UI updates that background answers posted to the main looper before the next
            // look.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen's own content, without the toolbar. */
    protected static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
