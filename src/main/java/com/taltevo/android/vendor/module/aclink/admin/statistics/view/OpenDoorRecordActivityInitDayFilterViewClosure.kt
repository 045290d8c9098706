/*
 * Opens the day filter popup when the bound button becomes checked. The popup is built once,
 * anchored to the activity's R.id.container view, and cached in activity.mDayFilterPopup, so later
 * checks only show it again. Unchecking does nothing here.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import com.lxj.xpopup.XPopup

import android.widget.CompoundButton
import android.widget.LinearLayout

import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.OpenDayFilterPopup

class OpenDoorRecordActivityInitDayFilterViewClosure(val activity: OpenDoorRecordActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // The null check makes the builder setup and callback registration happen only on
            // first use.
            if (activity.mDayFilterPopup == null) {
                val builder = XPopup.Builder(activity)
                builder.atView(activity.findViewById<LinearLayout>(R.id.container))
                builder.setPopupCallback(OpenDoorRecordActivityInitDayFilterViewPopupCallbackClosure(this))
                val dayFilterPopup = OpenDayFilterPopup(activity)
                builder.asCustom(dayFilterPopup)
                activity.mDayFilterPopup = dayFilterPopup
            }
            // The popup was assigned just above or on an earlier check, so it is non-null here.
            activity.mDayFilterPopup!!.show()
        }
    }
}
