/*
 * Switches the password detail layout on each Boolean. True shows the temporary-auth label, the
 * divider and a validity line built from mViewModel's validFromMs and validEndMs with the
 * activity's dateFormat, and hides the create link. False hides the label, divider and time, and
 * shows the link, bound to a TempAuthClickListener that receives this observer. The
 * remaining-count view is hidden in the true branch and left untouched in the false one.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.taltevo.android.vendor.module.aclink.R

/**
 * Toggles between showing an existing temporary authorization with its validity period and
 * offering a link to create one.
 */
class PasswordDetailActivityOnCreateTempAuthClosure constructor(val activity: PasswordDetailActivity) : Observer<Boolean> {
    override fun onChanged(boolean: Boolean) {
        if(boolean){
            activity.findViewById<TextView>(R.id.tv_temp_auth).isVisible = true
            activity.findViewById<View>(R.id.divider).isVisible = true
            activity.findViewById<LinearLayout>(R.id.time_container).isVisible = true
            // The time text is set only when both ends are known; otherwise any earlier text
            // stays.
            if(activity.mViewModel.validFromMs.value != null && activity.mViewModel.validEndMs.value != null){
                // The line reads as the start date, " 至 ", the end date and "有效", with both dates
                // formatted by the same dateFormat.
                activity.findViewById<TextView>(R.id.tv_time).text =
                    activity.dateFormat.format(activity.mViewModel.validFromMs.value!!) + " 至 " + activity.dateFormat.format(activity.mViewModel.validEndMs.value!!) + "有效"
            }
            activity.findViewById<TextView>(R.id.tv_temp_auth_to).isVisible = false
            // Hides the remaining count even if the key-info observer showed it earlier.
            activity.findViewById<TextView>(R.id.tv_left_num).isVisible = false
        }else{
            activity.findViewById<TextView>(R.id.tv_temp_auth).isVisible = false
            activity.findViewById<View>(R.id.divider).isVisible = false
            activity.findViewById<LinearLayout>(R.id.time_container).isVisible = false
            // In this branch the link is the only way to reach temporary authorization.
            activity.findViewById<TextView>(R.id.tv_temp_auth_to).isVisible = true
            //跳转到临时授权页面
            activity.findViewById<TextView>(R.id.tv_temp_auth_to).setOnClickListener(TempAuthClickListener(this@PasswordDetailActivityOnCreateTempAuthClosure))
        }
    }
}
