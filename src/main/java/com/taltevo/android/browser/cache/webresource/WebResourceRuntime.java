package com.taltevo.android.browser.cache.webresource;

import com.taltevo.android.core.app.ModuleApplication;

import java.io.File;

/**
 * Where the resource cache lives: the app's cache folder.
 */
public class WebResourceRuntime {

    public File getCacheDir() {
        // It sits inside the app's cache folder, so the system may clear it when storage runs low.
        return new File(ModuleApplication.getContext().getCacheDir(), "webresource");
    }
}
