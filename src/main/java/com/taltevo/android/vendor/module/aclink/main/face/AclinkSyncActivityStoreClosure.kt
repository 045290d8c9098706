/*
 * Each call returns the activity's store as it is at that moment, and ComponentActivity throws if
 * this happens before the activity is attached.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's own ViewModelStore, so view models survive configuration changes with
 * that activity.
 */
class AclinkSyncActivityStoreClosure(
        private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
