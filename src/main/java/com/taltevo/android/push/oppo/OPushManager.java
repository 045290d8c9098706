package com.taltevo.android.push.oppo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.coloros.mcssdk.a_2;
import com.coloros.mcssdk.d.c;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.utils.Utils;

import java.util.List;

public class OPushManager {

  private static c mPushCallback = new OPushCallBack();
    public static void init() {
        if(!a_2.a(TaltevoApp.getContext())){
            ELog.e(OPushManager.class.getSimpleName(),"oppo push unsupport!!!");
        } else {
            String appKey = null;
            String appSecret = null;
            try {
                ApplicationInfo info = TaltevoApp.getContext().getPackageManager().getApplicationInfo(
                        TaltevoApp.getContext().getPackageName(), PackageManager.GET_META_DATA);
                appKey = info.metaData.getString("oppo_appKey");
                appSecret = info.metaData.getString("oppo_appSecret");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            if(!Utils.isNullString(appKey) && !Utils.isNullString(appSecret)) {
                a_2.c().a(TaltevoApp.getContext(), appKey, appSecret, mPushCallback);
            }
        }

    }


    public static void unRegister() {
        a_2.c().e();
    }

    public static void getRegister() {
        a_2.c().f();
    }

    public static void setAppKeySecret(String appKey, String appSecret) {
        a_2.c().a(appKey, appSecret);
    }

    public static void setPushCallback(c pushCallback) {
        a_2.c().a(pushCallback);
    }

    public static void pausePush() {
        a_2.c().g();
    }

    public static void resumePush() {
        a_2.c().h();
    }

    public static void getPushState() {
        a_2.c().i();
    }

    public static String getSDKVersion() {

       return a_2.c().j();
    }

    public static String getPushVersion() {

      return a_2.c().k();
    }

    public static void setPushTime(List<Integer> weekDaysList,
                                   int startHour, int startMin,
                                   int endHour, int endMin) {
        a_2.c().a(weekDaysList, startHour, startMin, endHour, endMin);
    }


}
