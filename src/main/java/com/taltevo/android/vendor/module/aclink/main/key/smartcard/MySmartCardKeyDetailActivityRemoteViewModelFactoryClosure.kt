/*
 * Function0 that a lazy ViewModel delegate calls to get a factory for the remote ViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the activity's default ViewModel factory each time it is invoked, without caching the
 * result.
 */
class MySmartCardKeyDetailActivityRemoteViewModelFactoryClosure(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {

    /**
     * The factory is read live from the activity, and the call throws if the activity is not yet
     * attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
