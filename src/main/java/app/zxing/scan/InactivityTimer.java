package app.zxing.scan;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * The scanner's feedback: a short vibration when a code is read; close() stops it.
 */
public class InactivityTimer {
    public static final long VIBRATE_DURATION_MS = 200L;

    public final Vibrator vibrator;

    public InactivityTimer(Activity activity) {
        this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrate() {
        // Does nothing when the service is unavailable or the device has no vibrator.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_DURATION_MS);
        }
    }

    /**
     * Stops a vibration that is still running, e.g. when the scanner closes within the 200 ms.
     */
    public void close() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
