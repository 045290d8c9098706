/*
 * Keeps the static list of module applications. getModuleApplications fills it through init
 * whenever it finds the list empty. registModule adds further modules, skipping null and any entry
 * already present by equals.
 */
package com.taltevo.android.core.app;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.module.aclink.AclinkApp;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 模块管理类
 */
public class ModuleManager {

    public static List<IModuleApplication> mModuleApplications = new ArrayList<>();

    public static List<IModuleApplication> getModuleApplications() {
        if (CollectionUtils.isEmpty(mModuleApplications)) {
            init();
        }
        if (mModuleApplications == null) {
            mModuleApplications = new ArrayList<>();
        }
        return mModuleApplications;
    }

    /**
     * 初始化modules
     */
    public static void init() {
        // Aclink is registered before TaltevoApp, so it comes first in the list.
        registModule(new AclinkApp());
        // The cast selects the IModuleApplication overload of registModule, which does the same
        // check and add.
        registModule((IModuleApplication) new TaltevoApp());
    }

    /**
     * 子module需要注入，请在application里调用该注入。
     */
    public static void registModule(ModuleApplication app) {
        if (app != null && !mModuleApplications.contains(app)) {
            mModuleApplications.add(app);
        }
    }

    /**
     * Same check and add as the ModuleApplication overload, for implementations that do not extend
     * that class.
     */
    public static void registModule(IModuleApplication app) {
        if (app != null && !mModuleApplications.contains(app)) {
            mModuleApplications.add(app);
        }
    }

}
