/*
 * Counts down for the given time, then hides the activity's progress display and resets the sync
 * button; each tick does nothing.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.os.CountDownTimer
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.R

class AclinkSyncActivityTimerClosure(private val activity: AclinkSyncActivity, millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        activity.hideProgress()
        // State 1 undoes the state 2 that the sync dialog click sets on btn_sync.
        activity.findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(1)
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
