/*
 * Handles a click on the sync dialog by showing a progress message, switching the sync button to
 * state 2, starting the activity's timer and sending a sync request for the photo passed in the
 * intent. When the returned LiveData reports SUCCESS, it waits ten seconds and then asks the
 * activity to query the sync status again.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.content.DialogInterface
import android.os.Handler
import androidx.lifecycle.Observer
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.vo.Status

class AclinkSyncActivityShowSyncDialogClosure(private val activity: AclinkSyncActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.showProgress("正在同步中，请稍侯...")
        activity.findViewById<SubmitMaterialButton>(R.id.btn_sync).updateState(2)
        activity.timer.start()
        val command = SyncFailedFacialAuthCommand()
        // If the intent has no photoId extra, 0 is sent.
        command.photoId = activity.intent.getLongExtra("photoId", 0L)
        activity.mViewModel
                .syncFailedFacialAuth(activity, command)
                .observe(activity, Observer {
                    // A null result or any status other than SUCCESS does nothing.
                    when (it?.status) {
                        Status.SUCCESS -> {
                            // Query the sync status again after a delay
                            Handler().postDelayed({
                                activity.getSyncFailedFacialAuthStatus2()
                            }, 10000L)
                        }
                        else -> {

                        }
                    }
                })
    }
}
