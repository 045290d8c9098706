/*
 * Click handler on the Weigen device screen that opens a bottom menu holding a single delete
 * entry; picking the entry with id 1 asks the activity's mViewModel to delete the device by the id
 * of mDoorAccessDTO. The dialog is kept in the activity's mDialog field, so it is created on the
 * first click and reused for as long as the activity holds it. The activity must have
 * mDoorAccessDTO set before the entry is picked.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.view.View

import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem

class WeigenDeviceActivityOnCreateClosure(private val activity: WeigenDeviceActivity) : MildClickListener() {
    public override fun onMildClick(view: View) {
        // The dialog is built once and reused, so later clicks only show it again.
        if (activity.mDialog == null) {
            val dialogItems = ArrayList<BottomDialogItem>(1)
            dialogItems.add(BottomDialogItem(1, "删除门禁", 1))
            activity.mDialog = BottomDialog(activity, dialogItems, object : BottomDialog.OnBottomDialogClickListener {
                override fun onClick(item: BottomDialogItem) {
                    when (item.id) {
                        // Id 65536 is handled as a no-op; only id 1 triggers deletion.
                        65536 -> {
                        }
                        1 -> {
                            // Deletion runs only after the user picks the item and confirms.
                            activity.mViewModel.delete(activity.mDoorAccessDTO.getId())
                        }
                    }
                }
            })

            // The message is set only when the dialog is built, so later clicks show it unchanged.
            activity.mDialog?.setMessage("当前门禁授权将全部失效，此操作不可撤销，确定继续？")
        }
        activity.mDialog?.show()
    }
}
