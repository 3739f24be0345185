package app.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * Receives one preview frame from the camera and hands it, with the preview size, to the handler
 * that asked for it (message what = message, obj = the frame's bytes, arg1/arg2 = width/height).
 */
public class PreviewConfig implements Camera.PreviewCallback {
    public Handler handler;
    public int message;
    public int previewWidth;
    public int previewHeight;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read the handler once, so the null check and the send use the same target even if
        // another thread clears or replaces the field in between.
        Handler target = handler;
        if (target != null) {
            Message.obtain(target, message, previewWidth, previewHeight, data).sendToTarget();
            // One frame per request.
            handler = null;
        }
    }
}
