package app.zxing.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import com.pelvoto.baselibrary.zxing.ScanActivity;

/**
 * Closes the scanner after five minutes without use while the device runs on battery; on the
 * charger the countdown is off. The activity registers batteryReceiver while resumed.
 */
public class PowerStatusReceiver {
    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes.
     */
    public static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    public final ScanActivity activity;
    /**
     * A main-looper handler, so finishTask calls activity.finish() on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable finishTask;
    public boolean registered;

    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // 0 means the device runs on battery.
                boolean onBattery = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
                if (onBattery) {
                    onActivity();
                } else {
                    cancel();
                }
            }
        }
    };

    public PowerStatusReceiver(ScanActivity activity) {
        this.activity = activity;
        // One Runnable instance is kept, so removeCallbacks in cancel() finds the task that was
        // posted.
        this.finishTask = activity::finish;
        // The countdown starts at construction, before any battery broadcast arrives.
        onActivity();
    }

    /**
     * Restarts the countdown.
     */
    public synchronized void onActivity() {
        // Removes any pending task first, so at most one countdown is queued.
        cancel();
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public synchronized void cancel() {
        handler.removeCallbacks(finishTask);
    }
}
