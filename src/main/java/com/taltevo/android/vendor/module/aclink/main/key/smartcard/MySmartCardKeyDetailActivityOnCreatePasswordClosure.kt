/*
 * Drives the password row on the key detail screen from a Byte flag in the activity's view model.
 * When the flag is 1, the row becomes visible and clickable, and a tap serializes the view model's
 * door auth object to JSON and opens PasswordBottomDialog with it. Any other value hides the row.
 * The view model and the fragment manager are both reached through the activity.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.password.PasswordBottomDialog
import com.taltevo.android.volley.vendor.tools.GsonHelper

/**
 * Shows the password entry when the flag byte is 1 and hides it for null or any other value.
 */
class MySmartCardKeyDetailActivityOnCreatePasswordClosure(private val activity: MySmartCardKeyDetailActivity) : Observer<Byte> {

    override fun onChanged(it: Byte?) {
        // null is tested first, and any other byte such as 0 or 2 fails the compare and hides the
        // row.
        if (null == it || it != 1.toByte()) {
            // The container is looked up again on each call rather than held as a field.
            activity.findViewById<LinearLayout>(R.id.password_container).visibility = View.GONE
        } else {
            activity.findViewById<LinearLayout>(R.id.password_container).visibility = View.VISIBLE
            // The click listener is set again each time the value is 1; the new one replaces the
            // old, so taps still open a single dialog.
            activity.findViewById<LinearLayout>(R.id.password_container).setOnClickListener(object : MildClickListener() {
                // The row's taps arrive here only after MildClickListener lets them through.
                override fun onMildClick(v: View?) {
                    // The auth object is serialized at tap time, so the dialog gets the view
                    // model's current value rather than a copy taken when the row became visible.
                    val json = GsonHelper.toJson(activity.mViewModel.getDoorAuthLiteDTO())
                    // The tag "original_password" identifies this dialog in the fragment manager.
                    PasswordBottomDialog.newInstance(json)
                            .show(activity.supportFragmentManager, "original_password")
                }
            })
        }
    }

}
