/*
 * Function0 that supplies the store used for the QR code detail ViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's ViewModelStore on each call, keeping created ViewModels scoped to that
 * activity.
 */
class MySmartCardKeyDetailActivityQRCodeDetailViewModelStoreClosure(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {

    /**
     * The store is read on each call, and reading it before the activity is attached throws.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
