/*
 * Base for feature modules that keep the application, its context, its resources and the
 * BaseConfig in static fields for global access. onCreate must run first: it stores the
 * application, its application context and the config, and getResources relies on that context.
 */
package com.taltevo.android.core.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * 模块Application
 */
public abstract class ModuleApplication implements IModuleApplication {

    public static Application mApplication;
    public static Context mContext;
    public static Resources mResources;
    public static BaseConfig mBaseConfig;

    public static Application getApplication() {
        return mApplication;
    }

    public static BaseConfig getBaseConfig() {
        return mBaseConfig;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Fetches resources lazily from the stored context, so onCreate must have set that context or
     * this throws a NullPointerException. Every call then forces the configuration's fontScale
     * back to 1.0, so system font-size settings do not scale text.
     */
    public static Resources getResources() {
        if (mResources == null) {
            mResources = getContext().getResources();
        }
        // update config
        Resources resources = mResources;
        if (resources != null) {
            Configuration config = resources.getConfiguration();
            // 固定字体缩放比例为1.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mResources.getConfiguration().fontScale != 1.0f) {
                    config.fontScale = 1.0f;
                    resources.updateConfiguration(config, resources.getDisplayMetrics());
                }
            }else {
                if (mResources.getConfiguration().fontScale != 1.0f) {
                    config.fontScale = 1.0f;
                    resources.updateConfiguration(config, resources.getDisplayMetrics());
                }
            }
        }
        return mResources;
    }

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        mApplication = application;
        if (mApplication != null) {
            mContext = mApplication.getApplicationContext();
        }
        mBaseConfig = baseConfig;
    }

    /**
     * Empty hook that subclasses may override.
     */
    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTerminate() {

    }
}
