/*
 * Function0 that supplies the store used for the timer ViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Hands back the activity's ViewModelStore when called, tying ViewModel lifetime to the activity.
 */
class MySmartCardKeyDetailActivityLiveDataTimerViewModelStoreClosure(private val activity: ComponentActivity) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {

    /**
     * Reading the store before the activity is attached throws, so the first access must come
     * after attachment.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
