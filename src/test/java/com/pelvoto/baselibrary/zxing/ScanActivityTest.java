/*
 * Tests ScanActivity under Robolectric. openScanner runs the activity through setup and calls
 * surfaceCreated itself. frame builds an NV21 preview buffer with a QR code drawn into the area
 * the capture handler decodes. feed passes one buffer to the camera's preview callback and runs
 * the main looper until the activity finishes or 10 s pass. The tests check three things: a
 * readable code ends the scan with result code 1 and the text in the "result" extra, a blank frame
 * keeps the scan going, and pause releases the camera, drops the handler and unregisters power
 * status.
 */
package com.pelvoto.baselibrary.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

/**
 * The QR scan: the camera (a device, here Robolectric's camera) gives preview frames; a frame
 * holding a code in the framing area ends the scan with result code 1 and the text.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** Opens the scanner and lets its surface appear, as the window does on a device. */
    static ScanActivity openScanner(ActivityController<ScanActivity> controller) {
        ScanActivity activity = controller.setup().get();
        SurfaceHolder holder = activity.previewSurface.getHolder();
        // The surface callback is called directly with the preview's holder. The tests read
        // cameraManager.camera right after this returns.
        activity.surfaceCreated(holder);
        return activity;
    }

    /** A grey-scale (NV21 luminance) frame of the preview size with a QR code of text drawn in area. */
    static byte[] frame(int width, int height, Rect area, String text) throws Exception {
        // NV21 holds a full luminance plane followed by half as many chroma bytes, so 640x480
        // gives 640 * 480 * 3 / 2 = 460800 bytes. Only the luminance plane is drawn into.
        byte[] data = new byte[width * height * 3 / 2];
        // 0xFF is white in the luminance plane; the chroma bytes get the same fill.
        Arrays.fill(data, (byte) 0xFF);
        // The code is square and fits the shorter side of the area, so a 300x200 area gets a
        // 200x200 code at its top-left.
        int edge = Math.min(area.width(), area.height());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, edge, edge,
                Collections.singletonMap(EncodeHintType.MARGIN, 2));
        for (int y = 0; y < edge; y++) {
            for (int x = 0; x < edge; x++) {
                if (code.get(x, y)) {
                    // Row-major index into the luminance plane: dark modules become 0 (black). The
                    // area must lie inside the frame, or the index runs into the chroma bytes or
                    // past the array.
                    data[(area.top + y) * width + area.left + x] = 0;
                }
            }
        }
        return data;
    }

    static void feed(ScanActivity activity, byte[] frame) throws InterruptedException {
        Camera camera = activity.cameraManager.camera;
        shadowOf(camera).invokePreviewCallback(frame);
        long end = System.currentTimeMillis() + 10000;
        // A timeout is not itself a failure; the assertions after feed decide. A frame that never
        // finishes the activity, as in the blank-frame test, costs the full 10 s.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aCodeInTheFrameIsReadAndReturnedToTheCaller() throws Exception {
        ScanActivity activity = openScanner(Robolectric.buildActivity(ScanActivity.class));
        Camera.Size size = activity.cameraManager.camera.getParameters().getPreviewSize();
        // The code is drawn exactly where the activity's own handler looks for it, so the test
        // does not depend on the frame's geometry.
        Rect area = activity.captureHandler.decodeArea(size.width, size.height);

        feed(activity, frame(size.width, size.height, area, "https://shop.example/card/42"));

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1, shadow.getResultCode());
        assertEquals("https://shop.example/card/42", shadow.getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aFrameWithoutCodeAsksForTheNextFrame() throws Exception {
        ScanActivity activity = openScanner(Robolectric.buildActivity(ScanActivity.class));
        Camera.Size size = activity.cameraManager.camera.getParameters().getPreviewSize();
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(blank, (byte) 0xFF);

        // The blank frame decodes to nothing, so feed waits out its full 10 s here.
        feed(activity, blank);

        assertFalse(activity.isFinishing());
        // Another frame was requested: a code in it is still read.
        Rect area = activity.captureHandler.decodeArea(size.width, size.height);
        feed(activity, frame(size.width, size.height, area, "second"));
        assertEquals("second", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void pausingStopsTheDecoderAndReleasesTheCamera() {
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class);
        ScanActivity activity = openScanner(controller);
        Camera camera = activity.cameraManager.camera;

        // Drives the activity into onPause, where the three checks below must already hold.
        controller.pause();

        assertTrue(shadowOf(camera).isReleased());
        assertEquals(null, activity.captureHandler);
        assertFalse(activity.powerStatus.registered);
    }
}
