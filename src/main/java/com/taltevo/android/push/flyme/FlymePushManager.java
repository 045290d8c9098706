/*
 * Registers the app with the Meizu push SDK on Meizu devices, reading the app id and app key from
 * the manifest meta-data.
 */
package com.taltevo.android.push.flyme;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.Utils;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;

import java.util.List;

public class FlymePushManager {
    
    public static void init() {
        // On any other brand, registration is never attempted.
        if (MzSystemUtils.isBrandMeizu()) {
            String appId = null;
            String appKey = null;
            int id = 0;
            try {
                ApplicationInfo appInfo = TaltevoApp.getContext().getPackageManager().getApplicationInfo(TaltevoApp.getContext().getPackageName(), PackageManager.GET_META_DATA);
                // The id is read as an integer. A missing entry or 0 leaves appId null, while
                // 12345 gives "12345".
                id = appInfo.metaData.getInt("meizu_appId", 0);
                if (id > 0) {
                    appId = String.valueOf(id);
                }
                appKey = appInfo.metaData.getString("meizu_appKey");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            if (!Utils.isNullString(appId) && !Utils.isNullString(appKey)) {
                PushManager.register(TaltevoApp.getContext(), appId, appKey);
            }
        }
    }

    public static void setAliases(List<String> aliases) {
    }

}
