/*
 * Function0 that a lazy ViewModel delegate can call to get a factory for the timer ViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the activity's default factory only when invoked, reading the current value from the
 * activity.
 */
class MySmartCardKeyDetailActivityLiveDataTimerViewModelFactoryClosure(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {

    /**
     * The factory is read fresh on every call, and this throws if the activity is not yet
     * attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
