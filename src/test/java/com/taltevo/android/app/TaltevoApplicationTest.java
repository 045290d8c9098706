/*
 * Checks that Robolectric starts the application class named in the manifest and that startup
 * wires the shared config, the app's static accessors and the module list.
 */
package com.taltevo.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.IModuleApplication;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.app.ModuleManager;
import com.taltevo.android.vendor.module.aclink.AclinkApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class TaltevoApplicationTest {

    @Test
    public void startsFromTheManifestAndHandsEveryModuleTheBuildConfig() {
        // The application instance Robolectric built from the manifest.
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof TaltevoApplication);

        BaseConfig config = ModuleApplication.getBaseConfig();
        // The static config and the per-application instance must be the same object, not two
        // copies.
        assertSame(BaseConfig.getInstance(application), config);
        assertEquals(BuildConfig.APPLICATION_ID, config.getApplicationId());
        assertEquals(BuildConfig.VERSION_CODE, config.getVersionCode());
        // Version 6.12, namespace 999918 and scheme zl-999918 are the values this build is
        // expected to carry.
        assertEquals(6, config.getMajor());
        assertEquals(12, config.getMinor());
        // read from the asset base_config
        assertEquals(999918, config.getNamespace());
        assertEquals("zl-999918", config.getScheme());

        assertSame(application, TaltevoApp.getApplication());
        assertSame(application, TaltevoApp.getContext());
        // AclinkApp must be the first registered module.
        assertTrue(ModuleManager.getModuleApplications().get(0) instanceof AclinkApp);
        // AclinkApp's onCreate plants its tree
        assertEquals(1, Timber.treeCount());
    }
}
