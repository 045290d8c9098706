/*
 * Handles push-SDK callbacks through PushAdapter, and only registration does any work. When a
 * register id arrives and Utils.isNullString does not report it empty, the id is saved through
 * ZlPushManager with the "oppo:" prefix and then GtPushManager.stopService is called. The other
 * callbacks only pass through to the adapter.
 */
package com.taltevo.android.push.oppo;

import com.coloros.mcssdk.callback.PushAdapter;
import com.taltevo.android.push.ZlPushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.taltevo.android.utils.Utils;

public class OPushCallBack extends PushAdapter {

    private String TAG = OPushCallBack.class.getSimpleName();

    @Override
    public void onRegister(int responseCode, String registerId) {
        super.onRegister(responseCode, registerId);
        // On an empty id, as on a failed registration, the saved identity and the other service
        // are left untouched.
        if (!Utils.isNullString(registerId)) {
            ZlPushManager.savePushIdentify("oppo:" + registerId);
            GtPushManager.stopService();
        }

    }

    @Override
    public void onUnRegister(int responseCode) {
        super.onUnRegister(responseCode);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        super.onGetPushStatus(responseCode, status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        super.onGetNotificationStatus(responseCode, status);
    }
}
