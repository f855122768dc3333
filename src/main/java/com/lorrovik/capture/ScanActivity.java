/*
 * The camera is opened in onResume once the permission is held and released in onPause, so each
 * return to the screen starts a fresh preview. Frames go from the main thread to the decode thread
 * and back. A one-shot callback grabs one frame, the decode thread runs zxing on it, and a
 * runnable posted to the main handler either re-arms the callback or ends the scan. The camera
 * field and finishedScan are touched only on the main thread. finishedScan makes the outcome
 * final, so at most one of onScanSuccess and onScanFailed runs, and only once.
 */
package com.lorrovik.capture;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorrovik.alib.R;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * QR code scanner: shows the back camera's preview and decodes its preview frames (NV21) with zxing
 * on a worker thread, one frame at a time, until one holds a QR code. Subclasses get the text in
 * onScanSuccess, or onScanFailed when there is no camera or the camera permission is refused; they
 * may set their own content view in initView (returning true) or keep the default scan layout.
 */
public abstract class ScanActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * This request code is matched in onRequestPermissionsResult; other codes are left to super.
     */
    private static final int REQUEST_CAMERA = 19;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One reader is reused for every frame. Its hints are set once in onCreate, and after that it
     * is used only on the decode thread.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private SurfaceHolder surfaceHolder;
    private Camera camera;
    /**
     * Keeps onResume from asking again after a refusal. The permission dialog itself pauses and
     * then resumes the activity.
     */
    private boolean permissionAsked;
    /**
     * Once this is true, onResume no longer opens the camera and any late frame results are
     * dropped.
     */
    private boolean finishedScan;
    /**
     * The preview size is read in openCamera; zxing needs it to find the luminance plane in the
     * NV21 frame.
     */
    private int previewWidth;
    private int previewHeight;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, Camera frameCamera) {
            // Null data and frames from a camera that has since been closed or replaced are
            // ignored.
            if (data == null || frameCamera != camera) {
                return;
            }
            // The size is copied now, so the decode thread uses the size that matches this frame
            // even if openCamera runs again in the meantime.
            final int width = previewWidth;
            final int height = previewHeight;
            decodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    decode(data, width, height);
                }
            });
        }
    };

    /**
     * Sets the screen's own content view; returns false to keep the default scan layout.
     */
    protected boolean initView() {
        return false;
    }

    protected abstract void onScanSuccess(String result, Bundle bundle);

    protected abstract void onScanFailed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!initView()) {
            setContentView(R.layout.capture_scan_activity);
        }
        // This can be null if a custom layout has no view with this id. In that case no surface is
        // attached and surfaceHolder stays null.
        SurfaceView preview = findViewById(R.id.scan_preview_sv);
        if (preview != null) {
            surfaceHolder = preview.getHolder();
            surfaceHolder.addCallback(this);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR codes are looked for. TRY_HARDER spends more time per frame, and text is decoded
        // as UTF-8.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        // The thread is started here and quit in onDestroy, so decodeHandler stays valid for the
        // activity's whole life.
        decodeThread = new HandlerThread("scan-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a success or a failure the camera is not reopened, even when the screen comes
        // back.
        if (finishedScan) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!permissionAsked) {
            permissionAsked = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant opens the camera in the onResume that follows the permission dialog.
        if (requestCode == REQUEST_CAMERA
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            fail();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super, so other apps can use it while this screen is
        // paused; the next resume reopens it.
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        closeCamera();
        // Quitting drops decode tasks still queued. A result already posted to the main handler
        // finds camera null and returns.
        decodeThread.quit();
        super.onDestroy();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first back-facing camera wins. Because the loop breaks on it, info still holds that
        // camera's data for the orientation below.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            fail();
            return;
        }
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(displayOrientation(info));
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only where it is supported; otherwise the camera's default
            // focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // The size is read after setParameters, so it is the size the camera will deliver.
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            // If the surface is not ready yet, surfaceCreated attaches it later.
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                camera.setPreviewDisplay(surfaceHolder);
            }
            // One-shot: a single frame reaches previewCallback, and decode re-arms it only after
            // that frame is done, so frames never pile up on the decode thread.
            camera.setOneShotPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            // Any open or setup error releases what was opened and ends the scan.
            e.printStackTrace();
            closeCamera();
            fail();
        }
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int degrees;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        // For example, a sensor mounted at 90 degrees on a display rotated 270 gives (90 - 270 +
        // 360) % 360 = 180. Adding 360 keeps the value non-negative before the modulo.
        return (info.orientation - degrees + 360) % 360;
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stop and release, so no frame arrives for a camera
            // being torn down. Setting camera to null lets openCamera run again.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Runs on the decode thread. A frame without a code asks the camera for the next frame.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop is the whole frame, unmirrored. zxing reads the first width*height bytes,
            // the Y plane; for a 1280x720 frame that is 921600 bytes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            // No code in this frame.
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // The reader is reset after every frame, whether a code was found or not, so no state
            // carries over to the next frame.
            reader.reset();
        }
        final Result found = result;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The activity may have paused or finished during decoding; in that case the
                // result is dropped.
                if (finishedScan || camera == null) {
                    return;
                }
                if (found == null) {
                    // When no code is found, one more frame is requested; this repeats until a
                    // code is found or the camera closes.
                    camera.setOneShotPreviewCallback(previewCallback);
                    return;
                }
                finishedScan = true;
                closeCamera();
                Bundle bundle = new Bundle();
                // With the hints above, the format name is "QR_CODE".
                bundle.putString("format", found.getBarcodeFormat().toString());
                onScanSuccess(found.getText(), bundle);
            }
        });
    }

    private void fail() {
        // This guard makes failure one-shot and stops it from following a success.
        if (!finishedScan) {
            finishedScan = true;
            onScanFailed();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This attaches the surface when the camera opened before the surface existed.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
