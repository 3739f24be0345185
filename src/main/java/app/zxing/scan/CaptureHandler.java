/*
 * A main-thread handler and a decode thread work in a loop. The constructor starts the decode
 * thread, starts the preview and requests a frame addressed to the decode thread's handler as
 * R.id.decode. The decode thread crops the frame to decodeArea and runs MultiFormatReader. It then
 * posts either decode_succeeded, carrying the text, or decode_failed back here, and a failure
 * triggers the next frame request. The state field makes sure only one request is pending at a
 * time. decodeArea runs on the decode thread and reads the activity's framingRect and
 * previewSurface.
 */
package app.zxing.scan;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.pelvoto.baselibrary.R;
import com.pelvoto.baselibrary.zxing.ScanActivity;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.zxing.camera.CameraManager;

/**
 * Runs the scan: asks the camera for a frame, has the decode thread look for a code in the framing
 * area, and asks again until one is read. The text read goes back to the caller as result code 1
 * with the "result" extra.
 */
public class CaptureHandler extends Handler {

    /**
     * PREVIEW means a frame request or decode is pending. SUCCESS lets restartPreviewAndDecode
     * issue a new request. In DONE, handleMessage drops every message.
     */
    public enum State {
        PREVIEW, SUCCESS, DONE
    }

    public final ScanActivity activity;
    public final CameraManager cameraManager;
    /**
     * Edge, in preview pixels, of the centred square decoded when the activity has no framing area.
     */
    public final int cropSize;
    public final DecodeThread decodeThread;
    public State state;

    /**
     * The handler is bound to the main looper, so results are handled on the UI thread. The thread
     * is started before the first request because getHandler waits for run() to create its
     * handler. state starts as SUCCESS so that restartPreviewAndDecode passes its check.
     */
    public CaptureHandler(ScanActivity activity, CameraManager cameraManager, int cropSize) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        this.cropSize = cropSize;
        decodeThread = new DecodeThread(this);
        decodeThread.start();
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    /**
     * This acts only from SUCCESS and moves to PREVIEW at once, so a repeated call before a result
     * arrives does not queue a second frame request.
     */
    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (state == State.DONE) {
            return;
        }
        // On success it vibrates if a timer exists, returns result code 1 with the text under
        // "result", and finishes the activity, so no further frame is requested.
        if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            if (activity.inactivityTimer != null) {
                activity.inactivityTimer.vibrate();
            }
            Intent data = new Intent();
            data.putExtra("result", (String) message.obj);
            activity.setResult(1, data);
            activity.finish();
        } else if (message.what == R.id.decode_failed) {
            // Nothing read in this frame: try the next one.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * The part of a width x height preview frame to decode: the activity's framing area scaled from
     * the preview surface to the frame, or a centred square of at most cropSize.
     */
    public Rect decodeArea(int width, int height) {
        // The framing area is in surface pixels and is scaled per axis with integer division. For
        // example, left 100 on a 1080-wide surface with a 1920-wide frame gives 100 * 1920 / 1080
        // = 177.
        Rect framing = activity.framingRect;
        int viewWidth = activity.previewSurface == null ? 0 : activity.previewSurface.getWidth();
        int viewHeight = activity.previewSurface == null ? 0 : activity.previewSurface.getHeight();
        if (framing != null && viewWidth > 0 && viewHeight > 0) {
            Rect rect = new Rect(framing.left * width / viewWidth, framing.top * height / viewHeight,
                    framing.right * width / viewWidth, framing.bottom * height / viewHeight);
            // intersect clips rect to the frame in place. When the scaled area lies wholly outside
            // the frame, it returns false and the centred square is used instead.
            if (rect.intersect(0, 0, width, height)) {
                return rect;
            }
        }
        // For example, a 1920x1080 frame with cropSize 600 gives edge 600, left 660 and top 240.
        // With cropSize 2000 the edge shrinks to 1080.
        int edge = Math.min(cropSize, Math.min(width, height));
        int left = (width - edge) / 2;
        int top = (height - edge) / 2;
        return new Rect(left, top, left + edge, top + edge);
    }

    /**
     * The thread that decodes frames, off the main thread.
     */
    public static class DecodeThread extends Thread {
        public final CaptureHandler captureHandler;
        /**
         * Released once in run(), after the thread's handler exists.
         */
        public final CountDownLatch ready = new CountDownLatch(1);
        public final MultiFormatReader reader = new MultiFormatReader();
        public Handler handler;

        public DecodeThread(CaptureHandler captureHandler) {
            this.captureHandler = captureHandler;
            // The hints are set once; the same reader decodes every frame.
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            reader.setHints(hints);
        }

        /**
         * This blocks until run() has created the handler. If interrupted, it restores the
         * interrupt flag and may return null.
         */
        public Handler getHandler() {
            try {
                ready.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return handler;
        }

        @Override
        public void run() {
            // The looper must be prepared before a Handler can be bound to this thread.
            Looper.prepare();
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == R.id.decode) {
                        decode((byte[]) message.obj, message.arg1, message.arg2);
                    } else if (message.what == R.id.quit) {
                        // Quitting the looper lets Looper.loop() return, which ends run() and the
                        // thread.
                        Looper looper = Looper.myLooper();
                        if (looper != null) {
                            looper.quit();
                        }
                    }
                }
            };
            ready.countDown();
            Looper.loop();
        }

        public void decode(byte[] data, int width, int height) {
            Result result = null;
            // A null frame or a non-positive size skips decoding and is reported as a failure, so
            // the scan loop keeps asking for frames.
            if (data != null && width > 0 && height > 0) {
                Rect area = captureHandler.decodeArea(width, height);
                PlanarYUVLuminanceSource source = CameraManager.buildLuminanceSource(data, width, height, area);
                try {
                    result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException e) {
                    // No code in this frame.
                } finally {
                    // Reset runs whether or not a code was found, so no state from one frame
                    // carries into the next.
                    reader.reset();
                }
            }
            // Exactly one message goes back per frame, which is what keeps the request/decode loop
            // going.
            if (result != null) {
                Message.obtain(captureHandler, R.id.decode_succeeded, result.getText()).sendToTarget();
            } else {
                Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
            }
        }
    }
}
