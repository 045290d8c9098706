/*
 * On a mild click, calls navigationToTempAuth on the activity held by the given closure; nothing
 * is captured beyond the closure.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.view.View

import com.taltevo.android.sdk.widget.MildClickListener

class TempAuthClickListener constructor(private val observer: PasswordDetailActivityOnCreateTempAuthClosure) : MildClickListener() {
    override fun onMildClick(v: View?) {
        observer.activity.navigationToTempAuth()
    }
}
