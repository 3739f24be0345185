/*
 * A manual walk through the app. It starts a local BackendServer, publishes its address in the
 * "backend.url" system property and then follows up to five screens, starting from the manifest's
 * launch intent. Each activity is built and set up, then given time to load, and a shown agreement
 * is accepted. Its visible texts are printed and a PNG is saved, and the next started intent, if
 * any, becomes the next screen. The run stops at the cap, when no intent arrives in time, or when
 * the activity finishes with nothing started. The server is stopped in finally, even after a
 * failure.
 */
package com.zendenor.pelvoto.mcs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendServer;

/**
 * Starts the program under Robolectric against the backend stand-in, as a user would: the
 * manifest's launcher, then each screen it opens, printing each screen's visible texts and writing
 * a PNG of it to target/screens. Not part of the test run; README names the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramRun {

    @Test
    public void run() throws Exception {
        BackendServer backend = new BackendServer();
        backend.start(0);
        // Set before the first activity is built, and read from url() only after start, when the
        // server's address is known.
        System.setProperty("backend.url", backend.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The cap of five stops the walk even if screens keep opening each other.
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                // asSubclass throws ClassCastException if the intent's component is not an
                // Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle(Duration.ofSeconds(1));
                // The first start asks to accept the user agreement: accept it, as a user does.
                View agree = activity.findViewById(R.id.agree_btn);
                // isShown also needs every ancestor visible, so screens without a visible
                // agreement skip this. A screen with one is saved twice: "1a" before accepting and
                // "1" after.
                if (agree != null && agree.isShown()) {
                    show(screen + "a", activity);
                    agree.performClick();
                    settle(Duration.ofSeconds(1));
                }
                show(String.valueOf(screen), activity);
                // getNextStartedActivity also removes the intent, so the same start is never
                // followed twice.
                intent = shadowOf(app).getNextStartedActivity();
                // Waits for at most ten more settles while the activity is alive. A finishing
                // activity with nothing started ends the walk, because the outer loop needs a
                // non-null intent.
                for (int wait = 0; intent == null && wait < 10 && !activity.isFinishing(); wait++) {
                    settle(Duration.ofSeconds(1));
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
        } finally {
            backend.stop();
        }
    }

    /** Lets the stand-in's answers arrive and the main looper run for the given time. */
    private static void settle(Duration time) throws InterruptedException {
        // Ten rounds of 50 ms real sleep, each advancing the looper by a tenth of the time: one
        // second of looper time costs about 500 ms of real time.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(time.dividedBy(10));
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== screen " + name + ": " + activity.getClass().getSimpleName());
        System.out.println("   " + String.join(" | ", texts));
        // A decor view that has not been laid out has zero size. Its texts are still printed, but
        // no PNG is written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, name + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file.getPath());
        }
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, and texts are gathered depth-first
        // in view tree order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
