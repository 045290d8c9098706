package com.coloros.mcssdk.callback;

/** OPPO push SDK (not served): a plain stand-in, no push service.: a PushCallback that does nothing on each call. */
public class PushAdapter implements PushCallback {
    @Override
    public void onRegister(int responseCode, String registerId) {
    }

    @Override
    public void onUnRegister(int responseCode) {
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
    }
}
