package com.taltevo.android.push.oppo;

import com.coloros.mcssdk.callback.PushAdapter;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.taltevo.android.utils.Utils;

public class OPushCallBack extends PushAdapter {

    private String TAG = OPushCallBack.class.getSimpleName();

    @Override
    public void onRegister(int responseCode, String s) {
        super.onRegister(responseCode, s);
        // Only a non-empty registration id is saved, prefixed "oppo:" so the stored identity names
        // its channel; the Getui service is then stopped.
        if (!Utils.isNullString(s)) {
            ZlPushManager.savePushIdentify("oppo:" + s);
            GtPushManager.stopService();
        }

    }

    @Override
    public void onUnRegister(int i) {
        super.onUnRegister(i);
    }

    @Override
    public void onGetPushStatus(int i, int i1) {
        super.onGetPushStatus(i, i1);
    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {
        super.onGetNotificationStatus(i, i1);
    }
}
