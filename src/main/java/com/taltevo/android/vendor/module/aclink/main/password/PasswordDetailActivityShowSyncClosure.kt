/*
 * Observes a string and toggles the show-original-password text view, making it visible for
 * non-blank values and hiding it otherwise.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.taltevo.android.vendor.module.aclink.R

class PasswordDetailActivityShowSyncClosure constructor(val activity: PasswordDetailActivity) : Observer<String> {
    override fun onChanged(s: String?) {
        // Null, empty and whitespace-only values take the hiding branch.
        if(!s.isNullOrBlank()){
            activity.findViewById<TextView>(R.id.tv_show_original_pwd).isVisible =true
            // Each non-blank update replaces the listener, so clicks show the latest value.
            activity.findViewById<TextView>(R.id.tv_show_original_pwd).setOnClickListener(
                OriginalPasswordClickListener(this@PasswordDetailActivityShowSyncClosure,s)
            )
        }else{
            activity.findViewById<TextView>(R.id.tv_show_original_pwd).isVisible =false
        }
    }
}
