package com.taltevo.android.app;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * App主模块
 */
public class TaltevoApp extends ModuleApplication {
}
