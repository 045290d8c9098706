/*
 * XPopup lifecycle callback for the open-door record screen. It reaches the activity through the
 * enclosing closure's activity field, and only onCreated and onDismiss act.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import android.widget.CheckBox
import com.lxj.xpopup.interfaces.XPopupCallback
import com.taltevo.android.vendor.module.aclink.R

/**
 * The day filter popup's callback: once created its confirm button is bound, and on dismiss the
 * filter toggle is unchecked so that the next tap opens it again.
 */
class OpenDoorRecordActivityInitDayFilterViewPopupCallbackClosure(val closure: OpenDoorRecordActivityInitDayFilterViewClosure) : XPopupCallback {
    override fun onCreated() {
        closure.activity.bindDayFilterView()
    }

    override fun beforeShow() {
    }

    override fun onShow() {
    }

    override fun onDismiss() {
        // iv_filter is looked up again on every dismiss, so the activity's layout must still
        // contain it.
        closure.activity.findViewById<CheckBox>(R.id.iv_filter).isChecked = false
    }

    override fun onBackPressed(): Boolean {
        return true
    }
}
