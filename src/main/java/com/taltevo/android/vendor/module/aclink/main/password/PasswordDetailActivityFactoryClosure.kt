/*
 * Exposes a ComponentActivity's default ViewModelProvider.Factory as a no-argument function, for
 * callers that take a factory producer rather than a factory.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default ViewModel factory, read at each invocation rather than captured
 * at construction.
 */
class PasswordDetailActivityFactoryClosure constructor(private val activity: ComponentActivity) : ()->ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
