/*
 * Function object that returns the activity's own ViewModelStore each time it is invoked, for code
 * that expects a producer of a store.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's own ViewModelStore, so view models created through it live as long as
 * the activity, across configuration changes.
 */
class MoredianDeviceActivityDeviceViewModelStoreClosure(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
