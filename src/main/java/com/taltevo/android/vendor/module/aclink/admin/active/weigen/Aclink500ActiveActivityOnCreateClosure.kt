/*
 * Observes the door already bound to a controller and decides how activation goes on. A non-null
 * door reveals the tips container, a warning text and a details link, then shows a confirmation
 * dialog whose confirm button calls activity.active(). A null door hides the tips container and
 * calls active() straight away. The dialog is kept in the activity's mDialog field and is built
 * only while that field is null.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.R

/**
 * The whole decision runs again on each emission, so every non-null door prompts the user anew.
 */
class Aclink500ActiveActivityOnCreateClosure(private val activity: Aclink500ActiveActivity) : Observer<DoorAccessDTO> {
    /**
     * A non-null door means the controller is already activated, so the user must confirm; null
     * means it is free and activation starts at once.
     */
    override fun onChanged(t: DoorAccessDTO?) {
        if (t != null) {
            val activatedTipsContainer = activity.findViewById<LinearLayout>(R.id.activated_tips_container)
            activatedTipsContainer.visibility = View.VISIBLE
            var tvTips = activity.findViewById<TextView>(R.id.tv_tips)
            tvTips.visibility = View.VISIBLE
            tvTips = activity.findViewById<TextView>(R.id.tv_tips)
            tvTips.text = "该控制器及对应通道已被激活，继续激活将会\n清除原有信息。"
            val btnMoreActivated = activity.findViewById<TextView>(R.id.tv_activated_tips)
            btnMoreActivated.visibility = View.VISIBLE
            // The listener captures this door, so the details dialog shows the record from this
            // emission.
            btnMoreActivated.setOnClickListener(object:MildClickListener(){
                override fun onMildClick(v: View?) {
                    // Uses the door from the emission that set this listener; a later emission
                    // replaces the listener.
                    activity.showActivatedTipsDialog(t)
                }
            })

            // The dialog is built once and reused; its buttons do not depend on the emitted door,
            // so reuse is harmless.
            if (activity.mDialog == null){
                activity.mDialog = AlertDialog.Builder(activity)
                    .setMessage("当前门禁已被激活，是否要进行重新激活？")
                    .setNegativeButton("取消") { dialogInterface: DialogInterface, i: Int ->
                        val btnNext = activity.findViewById<SubmitMaterialButton>(R.id.btn_next)
                        // Cancelling resets the next button from its submitting state so the user
                        // can try again.
                        btnNext.updateState(1)
                        dialogInterface.dismiss()
                    }.setPositiveButton("确认") { dialogInterface: DialogInterface, i: Int ->
                        activity.active()
                        dialogInterface.dismiss()
                    }.create()
            }
            // Shown on every non-null emission, whether the dialog was built just now or kept from
            // before.
            activity.mDialog?.show()

        } else {
            val activatedTipsContainer = activity.findViewById<LinearLayout>(R.id.activated_tips_container)
            // Hides any earlier "already activated" tips before activating a free controller.
            activatedTipsContainer.visibility = View.GONE

            // Runs without any prompt, as soon as the observed value is null.
            activity.active()
        }
    }
}
