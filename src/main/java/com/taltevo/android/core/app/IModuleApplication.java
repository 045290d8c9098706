/*
 * Lifecycle hooks a module gets from the app: creation with the app and its config, low memory,
 * and termination.
 */
package com.taltevo.android.core.app;

import android.app.Application;

/**
 * 模块的生命周期，由Application依次分发
 */
public interface IModuleApplication {

    void onCreate(Application application, BaseConfig baseConfig);

    void onLowMemory();

    void onTerminate();
}
