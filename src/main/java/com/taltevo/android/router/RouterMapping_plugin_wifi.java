/*
 * Maps two route paths, park-service/wifi and wifi/index, straight to WifiConnectActivity by
 * class, with no invoker and a shared ExtraTypes that declares no typed keys.
 */
package com.taltevo.android.router;

import com.taltevo.android.plugin.wifi.WifiConnectActivity;

public class RouterMapping_plugin_wifi extends BaseRouterMapping{
    @Override
    public void map() {
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        Router.map("park-service/wifi",WifiConnectActivity.class,null,extraTypes);
        Router.map("wifi/index",WifiConnectActivity.class,null,extraTypes);
    }
}
