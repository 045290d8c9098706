/*
 * Scanner screen whose decoded text is used as an upload id. A non-empty result is posted as
 * ScanUploadIdSucEvent and the scanner closes, while a null or empty result sends decode_failed to
 * the capture handler instead.
 */
package com.taltevo.android.scan.upload;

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
 * 二维码扫描的界面
 */
public class UploadCaptureActivity extends CaptureActivity{

    /**
     * The scanner is started only when checkCameraPermission returns true; otherwise this call
     * starts nothing.
     */
    public static void actionActivity(Activity activity) {
        if (checkCameraPermission(activity)){
            Intent intent = new Intent(activity, UploadCaptureActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected boolean isVisibleMenu() {
        return false;
    }

    /**
     * 扫码解析的结果
     *
     * @param result
     */
    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        viewfinderView.disableFlashlight();
        inactivityTimer.onActivity();
        if (result == null || Utils.isNullString(result.getText())) {
            Message.obtain(getHandler(), R.id.decode_failed).sendToTarget();
            return;
        }
        playBeepSoundAndVibrate();

        // Subscribers such as the step screens receive the raw scanned text as the upload id.
        EventBus.getDefault().post(new ScanUploadIdSucEvent(result.getText()));
        finish();
    }
}
