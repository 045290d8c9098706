/*
 * Wraps an activity and returns its default view model factory each time it is invoked.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory
class QRCodeListDetailActivityFactoryClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
