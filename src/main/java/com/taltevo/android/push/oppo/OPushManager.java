/*
 * Static wrapper around the ColorOS PushManager singleton. init() first checks that the device
 * supports this push service. It then reads the app key and secret from the application's manifest
 * meta-data and registers with a shared callback. Every other method forwards its arguments or
 * return value straight to PushManager.getInstance(), and the class keeps no state besides the
 * callback field.
 */
package com.taltevo.android.push.oppo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.coloros.mcssdk.PushManager;
import com.coloros.mcssdk.callback.PushCallback;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;

import java.util.List;

public class OPushManager {

  /**
   * Created once when the class loads and passed to every registration init() makes;
   * setPushCallback does not replace this field.
   */
  private static PushCallback mPushCallback = new OPushCallBack();
    public static void init() {
        // On an unsupported device the only effect is an error log, with no key lookup or
        // registration.
        if(!PushManager.isSupportPush(TaltevoApp.getContext())){
            ELog.e(OPushManager.class.getSimpleName(),"oppo push unsupport!!!");
        } else {
            String appKey = null;
            String appSecret = null;
            try {
                // Reads the manifest meta-data entries oppo_appKey and oppo_appSecret; an absent
                // entry leaves the value null.
                ApplicationInfo info = TaltevoApp.getContext().getPackageManager().getApplicationInfo(
                        TaltevoApp.getContext().getPackageName(), PackageManager.GET_META_DATA);
                appKey = info.metaData.getString("oppo_appKey");
                appSecret = info.metaData.getString("oppo_appSecret");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            // Registration needs both values, judged by Utils.isNullString; if either fails,
            // init() ends without a call to the SDK.
            if(!Utils.isNullString(appKey) && !Utils.isNullString(appSecret)) {
                PushManager.getInstance().register(TaltevoApp.getContext(), appKey, appSecret, mPushCallback);
            }
        }

    }


    public static void unRegister() {
        PushManager.getInstance().unRegister();
    }

    public static void getRegister() {
        PushManager.getInstance().getRegister();
    }

    public static void setAppKeySecret(String appKey, String appSecret) {
        PushManager.getInstance().setAppKeySecret(appKey, appSecret);
    }

    /**
     * This hands the callback to the SDK only; a later init() still registers with mPushCallback.
     */
    public static void setPushCallback(PushCallback pushCallback) {
        PushManager.getInstance().setPushCallback(pushCallback);
    }

    public static void pausePush() {
        PushManager.getInstance().pausePush();
    }

    public static void resumePush() {
        PushManager.getInstance().resumePush();
    }

    public static void getPushState() {
        PushManager.getInstance().getPushStatus();
    }

    public static String getSDKVersion() {

       return PushManager.getInstance().getSDKVersion();
    }

    public static String getPushVersion() {

      return PushManager.getInstance().getPushVersion();
    }

    /**
     * Passes the weekday list and the start and end hour and minute to the SDK unchanged, with no
     * range check here.
     */
    public static void setPushTime(List<Integer> weekDaysList,
                                   int startHour, int startMin,
                                   int endHour, int endMin) {
        PushManager.getInstance().setPushTime(weekDaysList, startHour, startMin, endHour, endMin);
    }


}
