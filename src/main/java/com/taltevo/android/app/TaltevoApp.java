package com.taltevo.android.app;

import android.app.Application;

import com.taltevo.android.build.BuildConfigs;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.utils.AppManager;

/**
 * App主模块
 */
public class TaltevoApp extends ModuleApplication {

    private static NetHelper sNetHelper;
    private static ThreadPool sThreadPool;
    private static BuildConfigs sBuildConfigs;

    @Override
    public void onCreate(Application application, BaseConfig baseConfig) {
        super.onCreate(application, baseConfig);
        sBuildConfigs = BuildConfigs.getInstance(getContext());
        sNetHelper = new NetHelper(getContext());
        sThreadPool = new ThreadPool();
        AppManager.register(application);
    }

    public static Application getInstance() {
        return getApplication();
    }

    public static NetHelper getNetHelper() {
        return sNetHelper;
    }

    public static ThreadPool getThreadPool() {
        return sThreadPool;
    }

    public static BuildConfigs getBuildConfigs() {
        return sBuildConfigs;
    }
}
