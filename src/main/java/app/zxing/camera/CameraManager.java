package app.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * Owns the back camera while scanning: opens it onto the preview surface, starts the preview with
 * auto focus, and gives single preview frames to the decoder on request.
 */
public class CameraManager {
    public final Context context;
    public Camera camera;
    public AutoFocusManager autoFocusManager;
    public boolean previewing;
    public final PreviewConfig previewConfig = new PreviewConfig();

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera (once) and shows its preview on the surface.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Reuses an already open camera, so a new surface does not open a second one.
        Camera theCamera = camera;
        if (theCamera == null) {
            // Opens the first back-facing camera and returns null when the device has none.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        // Must run for every new surface, even when the camera is already open.
        theCamera.setPreviewDisplay(holder);
        // Records the preview size in previewConfig. It stays unchanged when the camera reports
        // none.
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        if (size != null) {
            previewConfig.previewWidth = size.width;
            previewConfig.previewHeight = size.height;
        }
    }

    public synchronized void startPreview() {
        // The guard keeps repeated calls from starting a second preview or a second focus loop.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            // Constructing it starts the first focus round.
            autoFocusManager = new AutoFocusManager(camera);
        }
    }

    /**
     * Asks for the next preview frame, delivered to handler as message.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        // Ignored before startPreview or without a camera, so the caller then gets no frame.
        if (camera != null && previewing) {
            previewConfig.handler = handler;
            previewConfig.message = message;
            // One-shot: each call delivers a single frame, so another frame needs another call.
            camera.setOneShotPreviewCallback(previewConfig);
        }
    }

    /**
     * The luminance of the frame inside rect (in preview pixels), or of the whole frame when rect is
     * null or does not fit.
     */
    public static PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height, Rect rect) {
        // Falls back to the full frame rather than cropping outside the buffer. For example, rect
        // 100,100,500,500 in a 640x480 frame runs past the height, so the whole frame is used.
        if (rect == null || rect.left < 0 || rect.top < 0 || rect.right > width || rect.bottom > height
                || rect.width() <= 0 || rect.height() <= 0) {
            // false means the frame is not mirrored horizontally.
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    /**
     * Keeps focusing every two seconds while the preview runs.
     */
    public static class AutoFocusManager implements Camera.AutoFocusCallback {
        public final Camera camera;
        /**
         * Bound to the looper of the creating thread; a thread without a looper throws here.
         */
        public final Handler handler = new Handler();
        public boolean stopped;
        public final Runnable focusTask = this::focus;

        public AutoFocusManager(Camera camera) {
            this.camera = camera;
            // Focusing starts at once; later rounds are scheduled from onAutoFocus.
            focus();
        }

        /**
         * Synchronized with stop, so no round starts once stopped is set.
         */
        public synchronized void focus() {
            if (stopped) {
                return;
            }
            try {
                camera.autoFocus(this);
            } catch (RuntimeException e) {
                // Some devices refuse focus while the preview settles; the next round tries again.
                handler.postDelayed(focusTask, 2000L);
            }
        }

        @Override
        public synchronized void onAutoFocus(boolean success, Camera theCamera) {
            if (!stopped) {
                // The next round runs two seconds after this one ends, whether or not it
                // succeeded.
                handler.postDelayed(focusTask, 2000L);
            }
        }

        public synchronized void stop() {
            stopped = true;
            // Drops a pending round, so no focus call follows stop.
            handler.removeCallbacks(focusTask);
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                // The camera may already be released.
            }
        }
    }
}
