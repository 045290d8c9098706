/*
 * Fills a QR gallery item's header for the combined key each time its source reports true. The
 * title is fixed and carries a white-tinted tag icon at its right, and tapping it opens the item's
 * dialog. The owner line is hidden, and the view button lists the key's supported auths. Its click
 * handlers are anonymous objects that capture the fragment directly and read mDialogFragment and
 * mDoorAccessQRKeyDTO only when clicked. False leaves the views as they were, and each true
 * replaces both listeners.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.google.android.material.button.MaterialButton

/**
 * Same header setup as the door-name variant, but for the combined key: fixed title, dialog on
 * title tap.
 */
class QRCodeGalleryItemFragmentOnActivityCreatedZuoLinUnionClosure(private val fragment: QRCodeGalleryItemFragment) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        // takeIf yields null for false, skipping run; for true the fragment's view must exist,
        // since every lookup uses view!!.
        it.takeIf { it }
                ?.run {
                    // Fixed label shown in place of any door name.
                    fragment.view!!.findViewById<TextView>(R.id.tv_ac_name).text = "一码通"
                    // Mutated before tinting, as in the door-name header, so the white tint stays
                    // on this copy of all_in_one_tag.
                    val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.all_in_one_tag)?.apply {
                        mutate()
                    }
                    // The title's right-hand slot gets tintDrawable's result, not the mutated
                    // original.
                    TintUtils.tintDrawable(drawable, ContextCompat.getColor(fragment.requireContext(), R.color.sdk_color_white)).apply {
                        fragment.view!!.findViewById<TextView>(R.id.tv_ac_name).setCompoundDrawablesWithIntrinsicBounds(null, null, this, null)
                    }
                    fragment.view!!.findViewById<TextView>(R.id.tv_ac_name).setOnClickListener(object : MildClickListener() {
                        override fun onMildClick(v: View?) {
                            // Uses childFragmentManager so the dialog is tied to this item
                            // fragment, not the activity.
                            fragment.mDialogFragment.show(fragment.childFragmentManager, "dialog")
                        }
                    })

                    fragment.view!!.findViewById<TextView>(R.id.tv_owner_name).visibility = View.GONE
                    fragment.view!!.findViewById<MaterialButton>(R.id.btn_view).visibility = View.VISIBLE
                    fragment.view!!.findViewById<MaterialButton>(R.id.btn_view).setOnClickListener(object : MildClickListener() {
                        override fun onMildClick(v: View?) {
                            // With no supportAuths there is nothing to list, so the tap does
                            // nothing.
                            if (fragment.mDoorAccessQRKeyDTO.supportAuths.isNullOrEmpty()) {
                                return
                            }
                            // The auth list is passed as a JSON string in the launch call.
                            QRKeysActivity.actionActivity(fragment.requireContext(), GsonHelper.toJson(fragment.mDoorAccessQRKeyDTO.supportAuths))
                        }
                    })
                }
    }

}
