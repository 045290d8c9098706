package com.taltevo.android.support.qrcode.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera of the scan screens: opens it on a surface in portrait, hands single preview
 * frames to a handler, and knows the square in which the viewfinder frames the code.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    private static CameraManager sCameraManager;

    private final Context mContext;
    private Camera mCamera;
    private boolean mPreviewing;
    private int mOffsetTop;
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    /**
     * Holds the application context so the static instance keeps no activity alive. Calls after
     * the first keep the first instance.
     */
    public static void init(Context context) {
        if (sCameraManager == null) {
            sCameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    /**
     * Null until init has run.
     */
    public static CameraManager get() {
        return sCameraManager;
    }

    private CameraManager(Context context) {
        mContext = context;
    }

    /** Opens the camera onto the surface; offsetTop is the height of the bars above the preview. */
    public void openDriver(SurfaceHolder holder, int offsetTop) throws IOException {
        // Calling again while the camera is open only updates the offset.
        if (mCamera == null) {
            // Opens the first back-facing camera, and returns null when the device has none.
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new IOException("no camera");
            }
            mCamera.setPreviewDisplay(holder);
            // Sensor frames are landscape, and turning 90 degrees shows them upright in portrait.
            // The frames handed on stay landscape.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only where supported, since setParameters throws on an
            // unsupported mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
        }
        mOffsetTop = offsetTop;
    }

    public void closeDriver() {
        if (mCamera != null) {
            // The preview stops before the camera is released.
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void startPreview() {
        if (mCamera != null && !mPreviewing) {
            mCamera.startPreview();
            mPreviewing = true;
        }
    }

    public void stopPreview() {
        if (mCamera != null && mPreviewing) {
            // Clearing the one-shot callback keeps a frame that is still pending from arriving
            // after the stop.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mPreviewing = false;
        }
    }

    /** The next preview frame reaches the handler as message what: arg1 width, arg2 height, obj the NV21 bytes. */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (mCamera != null && mPreviewing) {
            // One-shot: it fires for a single frame, so each decode has to ask for the next one.
            mCamera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    if (handler != null) {
                        handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** Width over height of the preview as shown in portrait, e.g. 1080/1920 = 0.5625. */
    public double getAspectRatio() {
        if (mCamera == null) {
            return (double) mContext.getResources().getDisplayMetrics().widthPixels
                    / mContext.getResources().getDisplayMetrics().heightPixels;
        }
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        // Width and height swap because the preview is shown turned by 90 degrees.
        return (double) size.height / size.width;
    }

    public void setPreviewSize(int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    public void setTorch(boolean on) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // A device without a flash reports null or lacks the mode, and nothing changes then.
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * The square of the viewfinder in the coordinates of a view of the given size: 60% of the
     * shorter side, centred, e.g. 648px in a 1080px wide view.
     */
    public Rect getFramingRect(int viewWidth, int viewHeight) {
        // Once set, the surface size caps the view size.
        int width = mSurfaceWidth > 0 ? Math.min(mSurfaceWidth, viewWidth) : viewWidth;
        int height = mSurfaceHeight > 0 ? Math.min(mSurfaceHeight, viewHeight) : viewHeight;
        int side = Math.min(width, height) * 3 / 5;
        int left = (viewWidth - side) / 2;
        // top is centred in the capped height, while left is centred in the full view width.
        int top = (height - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    public int getOffsetTop() {
        return mOffsetTop;
    }
}
