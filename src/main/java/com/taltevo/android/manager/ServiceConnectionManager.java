package com.taltevo.android.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * 启动服务的辅助：新系统不许用隐式 Intent 启动服务。
 */
public class ServiceConnectionManager {

    /** 只有本应用的一个服务能处理这个隐式 Intent 时，返回指向它的显式 Intent；否则原样返回。 */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(implicitIntent, 0);
        if (services == null || services.size() != 1) {
            return implicitIntent;
        }
        ResolveInfo info = services.get(0);
        Intent explicit = new Intent(implicitIntent);
        explicit.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        return explicit;
    }
}
