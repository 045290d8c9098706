package com.taltevo.android.support.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Camera helpers of the photo screen: the orientations that the preview and the taken picture need,
 * and the supported size that fits a wanted one best.
 */
public class CameraUtils {

    public static boolean checkCameraHardware(Context context) {
        // Either the feature flag or a camera count above zero counts as having a camera.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                || Camera.getNumberOfCameras() > 0;
    }

    /**
     * The way the device is held, from the accelerometer's X and Y: 0, 90, 180 or 270 degrees.
     */
    public static int calculateSensorRotation(float x, float y) {
        // The axis gravity pulls along more wins; a tie such as x = y = 0 falls to the Y test and
        // gives 180.
        if (Math.abs(x) > Math.abs(y)) {
            // Example: x = 9.8, y = 0.5 gives 270.
            return x > 0 ? 270 : 90;
        }
        return y > 0 ? 0 : 180;
    }

    /**
     * The clockwise turn that makes the camera's picture upright on the screen as it is held now.
     */
    public static int calculateCameraPreviewOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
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
        // The front camera is mirrored, so its turn is taken the other way: orientation 270 at
        // rotation 90 gives (270 + 90) % 360 = 0, then 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (info.orientation + degrees) % 360;
            return (360 - result) % 360;
        }
        // Adding 360 keeps it non-negative: a back camera of orientation 90 at rotation 270 gives
        // (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * The picture size equal to the wanted one, else the largest of the nearest aspect ratio.
     */
    public static Camera.Size findBestPictureSize(Point wanted, List<Camera.Size> sizes) {
        return find(wanted, sizes, true);
    }

    /**
     * The preview size equal to the wanted one, else the one of the nearest aspect ratio and area.
     */
    public static Camera.Size findProperSize(Point wanted, List<Camera.Size> sizes) {
        return find(wanted, sizes, false);
    }

    private static Camera.Size find(Point wanted, List<Camera.Size> sizes, boolean largest) {
        if (wanted == null || sizes == null || sizes.isEmpty()) {
            return null;
        }
        float ratio = ratio(wanted.x, wanted.y);
        // Area is a long so large sizes can't overflow int.
        long area = (long) wanted.x * wanted.y;
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // A match in either orientation wins at once, so wanting 1080x1920 returns 1920x1080.
            if ((size.width == wanted.x && size.height == wanted.y)
                    || (size.width == wanted.y && size.height == wanted.x)) {
                return size;
            }
            if (best == null) {
                best = size;
                continue;
            }
            float diff = Math.abs(ratio(size.width, size.height) - ratio);
            float bestDiff = Math.abs(ratio(best.width, best.height) - ratio);
            // Ratios within 0.01 of the best count as equal; then the picture search keeps the
            // larger area, the preview search the area nearer the wanted one.
            if (diff < bestDiff - 0.01f) {
                best = size;
            } else if (diff <= bestDiff + 0.01f) {
                long sizeArea = (long) size.width * size.height;
                long bestArea = (long) best.width * best.height;
                if (largest ? sizeArea > bestArea : Math.abs(sizeArea - area) < Math.abs(bestArea - area)) {
                    best = size;
                }
            }
        }
        return best;
    }

    private static float ratio(int a, int b) {
        // Long side over short, so portrait and landscape compare alike: 1920x1080 gives 1.78. A
        // zero side gives 0.
        return a == 0 || b == 0 ? 0 : (float) Math.max(a, b) / Math.min(a, b);
    }
}
