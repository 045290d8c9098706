/*
 * Function object that returns the activity's store each time it is called; ComponentActivity
 * throws if this happens before the activity is attached.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's own ViewModelStore, tying view model lifetime to the activity.
 */
class Aclink500ActiveActivityStoreClosure(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
