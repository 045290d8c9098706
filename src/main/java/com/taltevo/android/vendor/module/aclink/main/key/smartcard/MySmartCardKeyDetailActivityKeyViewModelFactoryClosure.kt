/*
 * Function0 that ViewModelLazy can call to get a factory for the key ViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory on demand, read at each call rather than
 * captured at construction.
 */
class MySmartCardKeyDetailActivityKeyViewModelFactoryClosure(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {

    /**
     * ComponentActivity throws if its default factory is read before the activity is attached, so
     * invoke must wait until then.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
