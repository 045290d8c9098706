package com.coloros.mcssdk;

import android.content.Context;

import com.coloros.mcssdk.callback.PushCallback;

import java.util.List;

/**
 * OPPO push SDK (not served): a plain stand-in, no push service. This device has no OPPO push service: {@link #isSupportPush} says so, and the
 * other calls keep what they are given and do nothing more.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private PushCallback pushCallback;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        this.pushCallback = callback;
    }

    public void unRegister() {
    }

    public void getRegister() {
    }

    public void setAppKeySecret(String appKey, String appSecret) {
    }

    public void setPushCallback(PushCallback callback) {
        this.pushCallback = callback;
    }

    public void pausePush() {
    }

    public void resumePush() {
    }

    public void getPushStatus() {
    }

    public String getSDKVersion() {
        return "";
    }

    public String getPushVersion() {
        return "";
    }

    public void setPushTime(List<Integer> weekDays, int startHour, int startMin, int endHour, int endMin) {
    }

    public void setAliases(List<String> aliases) {
    }
}
