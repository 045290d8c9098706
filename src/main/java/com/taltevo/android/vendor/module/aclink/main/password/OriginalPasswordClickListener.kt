/*
 * On a mild click, creates a bottom dialog for the string captured at construction, keeps it on
 * the activity and shows it tagged original_password.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.view.View

import com.taltevo.android.sdk.widget.MildClickListener

class OriginalPasswordClickListener constructor(private val observer: PasswordDetailActivityShowSyncClosure,private val s:String) : MildClickListener() {
    override fun onMildClick(v: View?) {
        // Overwrites any dialog previously stored in that field.
        observer.activity.mOriginalPwdBottomDialogFragment = ShowOriginalPasswordBottomDialogFragment.newInstance(s)
        observer.activity.mOriginalPwdBottomDialogFragment?.show(observer.activity.supportFragmentManager,"original_password")
    }
}
