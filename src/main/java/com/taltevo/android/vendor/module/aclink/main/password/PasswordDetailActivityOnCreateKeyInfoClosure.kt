/*
 * Reacts to each key-info result on the password detail screen. The code's validity, status and
 * codes are copied into the activity's mDoorAuthDTO and handed back to mViewModel. The auth-info
 * link is shown and bound to the latest response, and for a count-limited temporary auth the
 * remaining openings are shown. A null result only hides the link. The observer works entirely
 * through the activity's fields and views, so those must exist by the time it first receives a
 * value.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.widget.TextView

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.android.vendor.module.aclink.R

/**
 * Fills the door auth DTO from the fetched key info and shows the auth-info link and, for
 * count-limited temporary auths, the remaining count.
 */
class PasswordDetailActivityOnCreateKeyInfoClosure constructor(val activity: PasswordDetailActivity) : Observer<GetUserKeyInfoResponse?> {
    override fun onChanged(response: GetUserKeyInfoResponse?) {
        if(response != null){
            //设置密码信息
            response.codeInfo?.let {
                // Only runs when codeInfo is present; otherwise the DTO keeps its earlier
                // validity, status and codes.
                activity.mDoorAuthDTO.validFromMs = it.validFromMs
                activity.mDoorAuthDTO.validEndMs = it.validEndMs
                activity.mDoorAuthDTO.status = it.status
                activity.mDoorAuthDTO.codeStatus = it.codeStatus
                activity.mDoorAuthDTO.newCode = it.newCode
                activity.mDoorAuthDTO.oldCode = it.oldCode
                // Pushes the updated DTO back so the view model sees the same fields.
                activity.mViewModel.setDoorAuthDTO(activity.mDoorAuthDTO)
            }
            activity.findViewById<TextView>(R.id.tv_show_auth_info).isVisible = true
            // A fresh listener replaces any earlier one, so clicks always use the latest response.
            activity.findViewById<TextView>(R.id.tv_show_auth_info).setOnClickListener(AuthInfoClickListener(this@PasswordDetailActivityOnCreateKeyInfoClosure,response))
            //设置剩余次数
            if(activity.mDoorAuthDTO.authType != null){
                if(activity.mDoorAuthDTO.authType == DoorAuthType.TEMPERATE.code){
                    // A null isAuthByCount counts as 0, so the remaining count stays hidden.
                    if((response.isAuthByCount ?: 0.toByte()) == 1.toByte()){
                        activity.findViewById<TextView>(R.id.tv_left_num).isVisible = true
                        // A null remaining count is shown as 0.
                        activity.findViewById<TextView>(R.id.tv_left_num).text = "剩余${response.openRemainCount?:0}次"
                    }
                }
            }
        }else{
            // Without a result only the link is hidden; the DTO, the remaining count and the other
            // views keep their earlier state.
            activity.findViewById<TextView>(R.id.tv_show_auth_info).isVisible = false
        }
    }
}
