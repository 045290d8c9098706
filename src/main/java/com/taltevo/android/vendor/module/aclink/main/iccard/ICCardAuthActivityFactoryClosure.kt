/*
 * The factory comes from ComponentActivity's saved-state aware default and is read on every call;
 * requesting it before the activity is attached throws.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory.
class ICCardAuthActivityFactoryClosure(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    /**
     * Returns the activity's own default factory instead of building a new one.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
