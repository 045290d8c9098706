package com.taltevo.android.message;

import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.message.core.IAppInfoProvider;
import com.taltevo.android.tools.StaticUtils;

/**
 * Supplies the message SDK with the app's build settings and server, read on every call.
 */
public class AppInfoProvider implements IAppInfoProvider {

    @Override
    public boolean isLogEnable() {
        return ModuleApplication.getBaseConfig().isDebug();
    }

    @Override
    public int getNamespaceId() {
        return ModuleApplication.getBaseConfig().getNamespace();
    }

    @Override
    public String getServerHost() {
        return StaticUtils.getServerBase();
    }

    @Override
    public String getServerPrefix() {
        return ModuleApplication.getBaseConfig().getPrefix();
    }
}
