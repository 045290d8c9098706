/*
 * Passes the activity's default factory on to a view model lookup, so view models with an
 * Application or SavedStateHandle parameter can be built once the activity is attached.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory lazily, so the factory is read only when a
 * view model is first requested.
 */
class WeigenDeviceActivityDeviceViewModelFactoryClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    public override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
