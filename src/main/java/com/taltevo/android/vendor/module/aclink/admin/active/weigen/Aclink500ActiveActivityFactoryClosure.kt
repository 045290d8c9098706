/*
 * Function object that returns the activity's default ViewModelProvider.Factory each time it is
 * invoked, for code that expects a producer of a factory.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default factory for creating its view models.
 */
class Aclink500ActiveActivityFactoryClosure(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
