/*
 * Opens the owning fragment's mDialogFragment when an item title is tapped, reaching the fragment
 * through the header observer passed in at construction.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode

import android.view.View

import com.taltevo.android.sdk.widget.MildClickListener

class QRCodeGalleryItemFragmentOnActivityCreatedShowDialogClosure(
    val closure: QRCodeGalleryItemFragmentOnActivityCreatedWeiGenUnionClosure
) : MildClickListener() {
    /**
     * childFragmentManager ties the dialog to this page fragment rather than the activity.
     */
    override fun onMildClick(v: View?) {
        closure.fragment.mDialogFragment.show(closure.fragment.childFragmentManager, "dialog")
    }
}
