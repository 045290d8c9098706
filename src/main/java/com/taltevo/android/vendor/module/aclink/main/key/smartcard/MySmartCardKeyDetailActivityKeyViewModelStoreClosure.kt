/*
 * Function0 that supplies the store holding the key ViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's own ViewModelStore when invoked, so ViewModels share the activity's
 * lifecycle scope.
 */
class MySmartCardKeyDetailActivityKeyViewModelStoreClosure(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {

    /**
     * ComponentActivity throws if viewModelStore is read before the activity is attached, so the
     * lazy ViewModel must be read after that.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
