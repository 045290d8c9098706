/*
 * On a mild click, tells the closure's activity to open auth info, passing the key info response
 * captured when the listener was built.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.view.View

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.android.sdk.widget.MildClickListener

class AuthInfoClickListener constructor(private val observer: PasswordDetailActivityOnCreateKeyInfoClosure,private val response: GetUserKeyInfoResponse) : MildClickListener() {
    override fun onMildClick(v: View?) {
        observer.activity.navigationToAuthInfo(response)
    }
}
