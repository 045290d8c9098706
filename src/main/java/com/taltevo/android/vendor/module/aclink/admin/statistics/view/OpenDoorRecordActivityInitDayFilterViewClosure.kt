package com.taltevo.android.vendor.module.aclink.admin.statistics.view

import a.j.b.a_2

import android.widget.CompoundButton
import android.widget.LinearLayout

import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.statistics.view.common.OpenDayFilterPopup

/**
 * Opens the day filter popup when the toggle becomes checked. Unchecking does nothing here, so
 * closing is left to the popup itself.
 */
class OpenDoorRecordActivityInitDayFilterViewClosure(val activity: OpenDoorRecordActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // The popup is built once and cached on the activity. Later checks only call show() on
            // the cached instance.
            if (activity.mDayFilterPopup == null) {
                val builder = a_2.a_3(activity)
                builder.a(activity.findViewById<LinearLayout>(R.id.container))
                builder.a(OpenDoorRecordActivityInitDayFilterViewClosure1x1(this))
                val dayFilterPopup = OpenDayFilterPopup(activity)
                builder.a(dayFilterPopup)
                activity.mDayFilterPopup = dayFilterPopup
            }
            // Safe to force-unwrap, since the branch above always assigns mDayFilterPopup when it
            // is null.
            activity.mDayFilterPopup!!.show()
        }
    }
}
