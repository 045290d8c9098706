/*
 * Handles taps on a gallery item's view button by opening QRKeysActivity for the auths that the
 * item's key supports. The fragment and its mDoorAccessQRKeyDTO are reached through the header
 * observer that installed this listener. They are read at tap time, so the latest DTO is used.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.view.View

import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.volley.vendor.tools.GsonHelper

class QRCodeGalleryItemFragmentOnActivityCreatedViewKeysClosure(
    val closure: QRCodeGalleryItemFragmentOnActivityCreatedWeiGenUnionClosure
) : MildClickListener() {
    override fun onMildClick(v: View?) {
        // Without any supported auths there is nothing to list, so the click does nothing.
        if (closure.fragment.mDoorAccessQRKeyDTO.supportAuths.isNullOrEmpty()) {
            return
        }
        // The auth list is passed as JSON text to the keys screen.
        QRKeysActivity.actionActivity(
            closure.fragment.requireContext(),
            GsonHelper.toJson(closure.fragment.mDoorAccessQRKeyDTO.supportAuths)
        )
    }
}
