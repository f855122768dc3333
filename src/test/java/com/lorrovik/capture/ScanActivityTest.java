/*
 * Runs the app's scan screen under Robolectric with a shadow back camera and feeds two built NV21
 * frames through the shadow's preview callback. The first frame has no code, and the screen must
 * still be running a second later. The second frame holds a QR code, and the screen must then
 * finish with result code 9, the text under "key", and a released camera. waitFor alternates real
 * sleeps with main-looper idling, so work done off the main thread can post back and run.
 */
package com.lorrovik.capture;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quasalor.ztb.ui.mine.activity.ScanErCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner decodes the QR code in a camera preview frame (NV21, the shadow camera's 640x480)
 * and the app's scan screen returns its text; a frame without a code keeps it scanning.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    private static final int W = 640, H = 480;

    @Test
    public void decodesQrCodeFromPreviewFrame() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera 0 is registered as back-facing with orientation 90 before the activity is built,
        // so it has a camera to open during setup.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);

        ScanErCodeActivity activity = Robolectric.buildActivity(ScanErCodeActivity.class).setup().get();
        // The field is declared on ScanActivity, the class ScanErCodeActivity extends, so it is
        // looked up there and read from the activity.
        Field field = ScanActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        ShadowCamera camera = shadowOf((Camera) field.get(activity));
        assertTrue(camera.isPreviewing());

        camera.invokePreviewCallback(frame(null));
        waitFor(activity, 1000);
        assertFalse(activity.isFinishing());

        camera.invokePreviewCallback(frame("GXZ2024001"));
        waitFor(activity, 10000);
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(9, shadow.getResultCode());
        assertEquals("GXZ2024001", shadow.getResultIntent().getStringExtra("key"));
        assertTrue(camera.isReleased());
    }

    /** A grey NV21 frame, with the QR code of text drawn in its middle when text is not null. */
    private static byte[] frame(String text) throws Exception {
        // An NV21 frame is a W × H luma plane followed by interleaved chroma at quarter
        // resolution: 640 × 480 × 3 / 2 = 460800 bytes. Chroma 128 is neutral, so only the luma
        // bytes draw the picture.
        byte[] nv21 = new byte[W * H * 3 / 2];
        Arrays.fill(nv21, 0, W * H, (byte) 200);
        Arrays.fill(nv21, W * H, nv21.length, (byte) 128);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            // The 300-pixel code sits at left (640 − 300) / 2 = 170 and top (480 − 300) / 2 = 90,
            // with dark modules written as luma 0.
            int left = (W - code.getWidth()) / 2, top = (H - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++)
                for (int x = 0; x < code.getWidth(); x++)
                    nv21[(top + y) * W + left + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        return nv21;
    }

    private static void waitFor(ScanErCodeActivity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // On timeout it returns without failing, and the assertions after each call decide the
        // outcome.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
