/*
 * Function0 that supplies the store used for the remote ViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Gives the activity's ViewModelStore lazily, so ViewModels created through it live as long as the
 * activity.
 */
class MySmartCardKeyDetailActivityRemoteViewModelStoreClosure(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {

    /**
     * Reading the store before the activity is attached throws, so the lazy ViewModel must first
     * be read after that.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
