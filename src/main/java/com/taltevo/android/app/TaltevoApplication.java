/*
 * Application entry point that passes lifecycle events to the module applications that the module
 * manager supplies when this instance is constructed. onCreate first fills the shared base
 * configuration with build constants and then passes it to each module in list order.
 */
package com.taltevo.android.app;

import androidx.multidex.MultiDexApplication;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.core.app.ModuleManager;

import java.util.List;

public class TaltevoApplication extends MultiDexApplication {

    public List<IModuleApplication> mModuleApplications;

    public TaltevoApplication() {
        this.mModuleApplications = ModuleManager.getModuleApplications();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseConfig config = BaseConfig.getInstance(getApplicationContext())
                .setApplicationId(BuildConfig.APPLICATION_ID)
                .setBuildType(BuildConfig.BUILD_TYPE)
                .setDebug(BuildConfig.DEBUG)
                .setVersionCode(BuildConfig.VERSION_CODE)
                .setVersionName(BuildConfig.VERSION_NAME)
                .setGitRevision(BuildConfig.GIT_REVISION);

        // Modules get the configuration only after every setter has run, so each one sees the
        // complete build information.
        for (IModuleApplication moduleApplication : mModuleApplications) {
            moduleApplication.onCreate(this, config);
        }
    }

    @Override
    public void onLowMemory() {
        // Modules free their memory before the framework's own low-memory handling runs.
        for (IModuleApplication moduleApplication : mModuleApplications) {
            moduleApplication.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        for (IModuleApplication moduleApplication : mModuleApplications) {
            moduleApplication.onTerminate();
        }
        super.onTerminate();
    }
}
