/*
 * Each call returns the activity's store as it is at that moment, and ComponentActivity throws if
 * this happens before the activity is attached.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's own ViewModelStore, so view models survive configuration changes with it.
 */
class WeigenDeviceActivityUpdateDeviceViewModelStoreClosure(private val activity: ComponentActivity) : () -> ViewModelStore {
    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
