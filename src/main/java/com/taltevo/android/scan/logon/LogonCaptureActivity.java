/*
 * QR scanner for PC logon that reports the decoded text through EventBus instead of returning a
 * result. A successful decode posts a ScanLogonIdSucEvent and closes the scanner. A missing or
 * empty decode sends decode_failed back to the capture handler and leaves the scanner open.
 */
package com.taltevo.android.scan.logon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;

import com.taltevo.android.R;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.utils.Utils;
import com.google.zxing.Result;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录PC端的扫码{@link com.taltevo.android.scan.PcStepActivity}
 */

public class LogonCaptureActivity extends CaptureActivity {


    public static void actionActivity(Activity activity) {
        // Nothing starts when the camera permission check fails.
        if (checkCameraPermission(activity)) {
            Intent intentLogonCapture = new Intent(activity, LogonCaptureActivity.class);
            activity.startActivity(intentLogonCapture);
        }
    }

    @Override
    protected boolean isVisibleMenu() {
        return false;
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        viewfinderView.disableFlashlight();
        inactivityTimer.onActivity();
        if (rawResult == null || Utils.isNullString(rawResult.getText())) {
            Message.obtain(getHandler(), R.id.decode_failed).sendToTarget();
            return;
        }

        playBeepSoundAndVibrate();
        EventBus.getDefault().post(new ScanLogonIdSucEvent(rawResult.getText()));
        finish();
    }
}
