/*
 * Click handler that offers a bottom sheet with a single delete entry. Picking that entry asks the
 * activity's view model to delete the current door. The sheet lives in the activity's mDialog
 * field, so later clicks find it there and show it again without rebuilding it. Any other id,
 * including the cancel entry's, leads to no action.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.view.View

import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem

/**
 * Builds the delete sheet lazily on the first click and reuses it afterwards, so the message is
 * set only once.
 */
class MoredianDeviceActivityOnCreateClosure(private val activity: MoredianDeviceActivity) : MildClickListener() {
    override fun onMildClick(v: View?) {
        if (activity.mDialog == null) {
            activity.mDialog = BottomDialog(activity, arrayListOf(BottomDialogItem(DeleteDoor, "删除门禁", 1)), object : BottomDialog.OnBottomDialogClickListener {
                override fun onClick(item: BottomDialogItem) {
                    when (item.id) {
                        // cancel item
                        65536 -> {
                            return
                        }
                        DeleteDoor -> {
                            // Deletion uses the id of the door currently held by the activity at
                            // click time, not at sheet creation.
                            activity.mViewModel.delete(activity.mDoorAccessDTO.id)
                        }
                    }
                }
            })
            activity.mDialog?.setMessage("当前门禁授权将全部失效，此操作不可撤销，确定继续？")
        }
        // Runs on every click and shows either the sheet just built or the one kept from before.
        activity.mDialog?.show()
    }

    companion object {
        /**
         * The id given to the delete entry and matched in onClick. It has to differ from the
         * cancel entry's id.
         */
        private const val DeleteDoor = 1
    }
}
