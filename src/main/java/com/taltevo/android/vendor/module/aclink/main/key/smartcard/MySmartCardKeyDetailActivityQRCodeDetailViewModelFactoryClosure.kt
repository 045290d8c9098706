/*
 * Function0 that a lazy ViewModel delegate calls to get a factory for the QR code detail
 * ViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Lazily yields the activity's default ViewModelProvider factory; nothing is stored beyond the
 * activity reference.
 */
class MySmartCardKeyDetailActivityQRCodeDetailViewModelFactoryClosure(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {

    /**
     * Each call returns the activity's current default factory, and the call throws if the
     * activity is not yet attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
