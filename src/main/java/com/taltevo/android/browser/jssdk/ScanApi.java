/*
 * Lets the page scan a QR code by launching CaptureActivity and answering with the scanned data.
 * qrParse first checks camera permission. Without it, qrParse posts a PermissionEvent and keeps
 * the context, which onPermissionGrantedEvent replays once the camera grant arrives. With
 * permission, the context and an option tag are registered under a fresh request code, and the
 * outcome comes back through onActivityResult.
 */
package com.taltevo.android.browser.jssdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanApi extends ApiWrapper {

    private static final String OPTION_QR_PARSE = "scan_api_qr_parse";

    private static final String TAG = ScanApi.class.getSimpleName();

    /**
     * Only one context waits for camera permission, so a second qrParse before the grant replaces
     * the first.
     */
    private JsContext mJsContext;

    public ScanApi(FeatureProxy proxy) {
        super(proxy);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onRecycle() {
        EventBus.getDefault().unregister(this);
        super.onRecycle();
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void qrParse(JsContext jsContext) {
        if (!PermissionUtils.hasPermissionForCamera(getActivity())) {
            EventBus.getDefault().post(new PermissionEvent(PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA));
            mJsContext = jsContext;
            return;
        }

        Intent intent = CaptureActivity.buildIntent(getActivity(), true);
        try {
            // The request code links the launched activity back to this context and its option in
            // onActivityResult.
            int requestCode = contextIdGenerator();
            newJsContext(requestCode, jsContext, OPTION_QR_PARSE);
            startActivityForResult(requestCode, intent);
        } catch (ActivityNotFoundException e) {
            // If no activity can be found for the intent, the failure is reported for this context
            // through launchError.
            launchError(jsContext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JsContext context = getJsContext(requestCode);
        String option = getOption(requestCode);

        // The entry is expired right after it is read, so each request code is used once even when
        // the result is then ignored or cancelled.
        expiredJsContext(requestCode);

        if(context == null)
            return;

        // Any non-OK result, or an OK result with no data, cancels.
        if(resultCode == Activity.RESULT_OK && data == null){
            context.cancel();
            return;
        }else if(resultCode!=Activity.RESULT_OK){
            context.cancel();
            return;
        }

        if(option.equals(OPTION_QR_PARSE)){
            boolean isQrCode = data.getBooleanExtra("key_result_qr_scan",false);
            String qrData = data.getStringExtra("key_result_qr_data");
            // Missing extras read as false, null and 2. A result without the scan flag or without
            // data therefore fails, and type falls back to 2.
            int type = data.getIntExtra("key_result_data_type", 2);
            if(!isQrCode || Utils.isNullString(qrData)){
                context.fail();
                return;
            }

            ELog.d(TAG, "qrdata = " + qrData);

            context.success( result4QrParse(qrData,type));
        }else {
            // Any other option tag registered for this request code cancels.
            context.cancel();
        }
    }

    public JSONObject result4QrParse(String qrData, int type){
        JSONObject json = new JSONObject();
        json.put("qrData", qrData);
        json.put("type", type);
        return json;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionGrantedEvent(PermissionGrantedEvent event) {
        if (event != null && event.requestCode == PermissionUtils.PERMISSION_REQUEST_CODE_CAMERA) {
            // The stored context is replayed through qrParse, which checks the permission again
            // before launching.
            qrParse(mJsContext);
        }
    }

}
