/*
 * Shows the hour filter popup when the bound button becomes checked, and builds it once on first
 * use. The popup is anchored to R.id.container and cached in activity.mHourFilterPopup, so each
 * later check reuses the same instance. Its callback binds the activity's hour filter view once
 * the popup content is created, and it clears the iv_filter checkbox when the popup is dismissed.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.OpenHourFilterPopup

class OpenDoorRecordActivityInitHourFilterViewClosure(val activity: OpenDoorRecordActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            if (activity.mHourFilterPopup == null) {
                val builder = XPopup.Builder(activity)
                builder.atView(activity.findViewById<LinearLayout>(R.id.container))
                // The callback is set before asCustom, on the same builder that produces the
                // cached popup, so it stays attached for every later show.
                builder.setPopupCallback(object : XPopupCallback {
                    override fun onCreated() {
                        activity.bindHourFilterView()
                    }

                    override fun beforeShow() {
                    }

                    override fun onShow() {
                    }

                    override fun onDismiss() {
                        // Clearing iv_filter on dismiss lets a later check fire this listener with
                        // isChecked true again. If this listener is bound to that same box, the
                        // resulting false call falls through the if and does nothing.
                        val filterView = activity.findViewById<CheckBox>(R.id.iv_filter)
                        filterView.isChecked = false
                    }

                    override fun onBackPressed(): Boolean {
                        return true
                    }
                })
                val hourFilterPopup = OpenHourFilterPopup(activity)
                builder.asCustom(hourFilterPopup)
                activity.mHourFilterPopup = hourFilterPopup
            }
            // The popup was assigned just above or on an earlier check, so it is non-null here.
            activity.mHourFilterPopup!!.show()
        }
    }
}
