/*
 * Module lifecycle hook: onCreate plants a CrashlyticsTree, so Timber log calls also reach that
 * tree, which drops them. The low-memory and terminate hooks do nothing.
 */
package com.taltevo.android.vendor.module.aclink;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;

import timber.log.Timber;

public final class AclinkApp implements IModuleApplication {
    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        Timber.plant(new CrashlyticsTree());
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTerminate() {

    }
}
