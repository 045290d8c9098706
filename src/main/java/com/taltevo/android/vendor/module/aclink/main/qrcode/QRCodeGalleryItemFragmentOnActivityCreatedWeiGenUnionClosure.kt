/*
 * Fills a QR gallery item's header each time its source reports true. The title shows the door
 * name with a white-tinted tag icon at its end, and tapping it opens the item's dialog. The owner
 * line is hidden, and the view button is shown and bound to open the key list. The two click
 * handlers are separate classes built around this observer, and they read the fragment's
 * mDialogFragment and mDoorAccessQRKeyDTO only when clicked. Repeated true values redo the whole
 * setup and replace both listeners.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.taltevo.android.utils.TintUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.google.android.material.button.MaterialButton

/**
 * Observer that fills in the header of one gallery item once a Boolean source reports true; false
 * is ignored and leaves the view as it was.
 */
class QRCodeGalleryItemFragmentOnActivityCreatedWeiGenUnionClosure(val fragment: QRCodeGalleryItemFragment) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        // takeIf yields null for false, which skips run. The block uses fragment.view!!, so the
        // fragment's view must exist whenever the source emits true; otherwise it throws
        // NullPointerException.
        it.takeIf { it }
                ?.run {
                    // A null or empty doorDisplayName falls back to doorName.
                    fragment.view!!.findViewById<TextView>(R.id.tv_ac_name)
                        .text = if (Utils.isNullString(fragment.mDoorAccessQRKeyDTO.doorDisplayName)) fragment.mDoorAccessQRKeyDTO.doorName else fragment.mDoorAccessQRKeyDTO.doorDisplayName
                    // mutate() gives this view its own drawable state, so tinting it white does
                    // not recolour other users of all_in_one_tag.
                    val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.all_in_one_tag)?.apply {
                        mutate()
                    }
                    TintUtils.tintDrawable(drawable, ContextCompat.getColor(fragment.requireContext(), R.color.sdk_color_white)).apply {
                        fragment.view!!.findViewById<TextView>(R.id.tv_ac_name)
                            .setCompoundDrawablesWithIntrinsicBounds(null, null, this, null)
                    }

                    // The click handlers receive this observer, not the fragment, so they reach
                    // the fragment through it.
                    fragment.view!!.findViewById<TextView>(R.id.tv_ac_name).setOnClickListener(QRCodeGalleryItemFragmentOnActivityCreatedShowDialogClosure(this@QRCodeGalleryItemFragmentOnActivityCreatedWeiGenUnionClosure))
                    fragment.view!!.findViewById<TextView>(R.id.tv_owner_name).visibility = View.GONE
                    fragment.view!!.findViewById<MaterialButton>(R.id.btn_view).visibility = View.VISIBLE
                    fragment.view!!.findViewById<MaterialButton>(R.id.btn_view).setOnClickListener(QRCodeGalleryItemFragmentOnActivityCreatedViewKeysClosure(this@QRCodeGalleryItemFragmentOnActivityCreatedWeiGenUnionClosure))
                }
    }

}
