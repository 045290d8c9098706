/*
 * Walks the camera screen under Robolectric. With a camera feature and a back-facing camera
 * registered on the shadows, a host asks for a photo for a result. The test then drives the
 * preview surface, the shutter button and the done button, and checks the path handed back. The
 * second test removes the camera feature, then checks that the screen reports this in a dialog and
 * closes once it is confirmed.
 */
package com.taltevo.android.support.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import timber.log.Timber;

/** The app's camera: a photo taken, looked at, and handed back to the screen that asked for it. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @After
    public void tearDown() {
        Timber.uprootAll();
    }

    @Test
    public void aPhotoIsTakenAndItsPathHandedBack() throws Exception {
        // Both the package feature and a back-facing camera at index 0 are registered so that the
        // screen finds a camera to open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The output path lies under the host's files directory and must come back unchanged in
        // the result intent.
        String output = new File(host.getFilesDir(), "photo.jpg").getPath();
        // Request code 7 must reach the recorded for-result start unchanged.
        ZlCameraActivity.action(host, output, 7);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);
        ZlCameraActivity camera = Robolectric.buildActivity(ZlCameraActivity.class, request.intent).setup().get();
        // the preview surface comes up
        camera.surfaceChanged(camera.mSurfaceView.getHolder(), 0, 720, 960);

        // The shutter click followed by idling delivers the capture, after which the preview view
        // that shows the taken photo is visible.
        camera.findViewById(R.id.iv_photograph).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.zlcamera_preview).getVisibility());

        camera.findViewById(R.id.btn_done).performClick();
        // Pumps the main looper every 10 ms for up to 10 seconds until the screen finishes; if it
        // never does, the assertion below fails.
        long end = System.currentTimeMillis() + 10_000;
        while (!camera.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(output, shadowOf(camera).getResultIntent().getStringExtra(ZlCameraActivity.OUTPUT_PATH));
    }

    @Test
    public void aPhoneWithoutACameraSaysSoAndClosesOnExit() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        // Built without an intent. The missing feature alone brings up the dialog during setup.
        ZlCameraActivity camera = Robolectric.buildActivity(ZlCameraActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handler run before the finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.isFinishing());
    }
}
