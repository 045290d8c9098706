/*
 * Static entry points for the vendor push channels. init starts four SDK managers, and
 * initHuaweiPush connects one more only if it is enabled. A stored identify string of the form
 * "prefix:..." decides whether a system channel is active. savePushIdentify stores a new identify
 * and starts GetUserInfoService only when no system channel is active.
 */
package com.taltevo.android.push;

import android.app.Activity;

import com.coloros.mcssdk.PushManager;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.push.flyme.FlymePushManager;
import com.taltevo.android.push.getui.GtPushManager;
import com.taltevo.android.push.huawei.HuaweiPushUtils;
import com.taltevo.android.push.mipush.MIPushUtils;
import com.taltevo.android.push.oppo.OPushManager;
import com.taltevo.android.services.GetUserInfoService;

import java.util.List;

public class ZlPushManager {
    public static void init(){
        GtPushManager.init();
        MIPushUtils.init();
        OPushManager.init();
        FlymePushManager.init();
    }

    public static void initHuaweiPush(Activity activity){
        if(HuaweiPushUtils.isPushEnable()){
            HuaweiPushUtils.init(TaltevoApp.getInstance(), activity);
            HuaweiPushUtils.connect(activity);
        }
    }

    /**
     * True only if the identify contains ":" and the text before the first colon is one of four
     * listed prefixes. An exception, such as a null identify, leaves it false.
     */
    public static boolean isSystemPushEnable() {
        boolean isSystemPushEnable  = false;
        try {
            String identify = PushPreferences.getPushIdentify();
            if (identify.contains(":")) {
                String[] split = identify.split(":");
                if (split[0].equals("huawei") || split[0].equals("xiaomi") || split[0].equals("oppo") || split[0].equals("meizu")) {
                    isSystemPushEnable = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSystemPushEnable;
    }

    public static void setAliases(List<String> alias) {
        String identify = PushPreferences.getPushIdentify();
        if (identify.contains(":")) {
            String[] split = identify.split(":");
            if (split.length > 0 && split[0] != null) {
                if (split[0].equals("huawei")) {

                } else if (split[0].equals("xiaomi")) {

                } else if (split[0].equals("oppo")) {
                    // Of the listed prefixes, only this one passes the alias list on, to the SDK's
                    // PushManager singleton.
                    PushManager.getInstance().setAliases(alias);
                } else if (split[0].equals("meizu")) {

                } else if (split[0].equals("getui")) {

                }
            }
        }

    }

    /**
     * 保存用户信息，并且根据推送
     *
     * @param pushIdentify
     * @return true：保存成功
     */
    public static synchronized boolean savePushIdentify(String pushIdentify) {
        boolean result = false;
        // Once a system-channel identify is stored, later calls neither overwrite it nor start the
        // service, and they return false.
        if (ZlPushManager.isSystemPushEnable()) {
            result = false;
        } else {
            PushPreferences.savePushIdentify(pushIdentify);
            GetUserInfoService.startService(TaltevoApp.getContext(), 1);
            result = true;
        }
        return result;
    }

}
