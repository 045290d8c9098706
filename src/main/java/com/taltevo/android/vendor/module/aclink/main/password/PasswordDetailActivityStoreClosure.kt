/*
 * Exposes a ComponentActivity's ViewModelStore as a no-argument function, for callers that take a
 * store producer rather than a store.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's own ViewModelStore, so created ViewModels share the activity's lifetime.
 */
class PasswordDetailActivityStoreClosure constructor(private val activity: ComponentActivity) : ()->ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
