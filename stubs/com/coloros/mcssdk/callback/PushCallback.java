package com.coloros.mcssdk.callback;

/** OPPO push SDK (not served): a plain stand-in, no push service. */
public interface PushCallback {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);
}
