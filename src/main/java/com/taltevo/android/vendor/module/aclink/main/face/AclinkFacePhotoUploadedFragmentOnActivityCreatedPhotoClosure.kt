/*
 * Observer bound to the uploaded-photo LiveData of AclinkFacePhotoUploadedFragment. On each
 * emission it toggles the supported-doors link and rebinds two click handlers: the link opens the
 * sync screen for this photo, and delete opens a confirmation dialog whose choice is handled by
 * the OnMildClick closure. Each handler captures the photo from its own emission, so a later
 * emission replaces both handlers with ones holding the new photo.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.vendor.module.aclink.R

import java.util.ArrayList

/**
 * Observer of the uploaded face photo; each change re-shows or hides the supported-doors link and
 * re-binds both click listeners on the fragment's current view, so it must only fire while that
 * view exists.
 */
class AclinkFacePhotoUploadedFragmentOnActivityCreatedPhotoClosure(val fragment: AclinkFacePhotoUploadedFragment) : Observer<FaceRecognitionPhotoDTO?> {

    override fun onChanged(photoDTO: FaceRecognitionPhotoDTO?) {
        // A photo without an id has no server record to list doors for, so the supported-doors
        // link is hidden.
        if (photoDTO == null || photoDTO.id == null) {
            fragment.view!!.findViewById<TextView>(R.id.tv_support_doors).visibility = View.GONE
        } else {
            fragment.view!!.findViewById<TextView>(R.id.tv_support_doors).visibility = View.VISIBLE
            // A new listener is created for each emission and holds this photoDTO, which is known
            // to have an id at this point.
            fragment.view!!.findViewById<TextView>(R.id.tv_support_doors).setOnClickListener(AclinkFacePhotoUploadedFragmentOnActivityCreatedSupportDoorsClosure(this, photoDTO))
        }
        // The delete listener is bound whatever the photo state, including null.
        fragment.view!!.findViewById<TextView>(R.id.tv_delete).setOnClickListener(object : PhotoMenu(this, photoDTO) {
            override fun onMildClick(v: View?) {
                // Bottom dialog: a warning line followed by the delete confirmation
                val itemList = ArrayList<BottomDialogItem>()
                itemList.add(BottomDialogItem(1,"关联服务器中将会删除该照片，届时将无法使用人脸识别开门，确认继续？", 2))
                itemList.add(BottomDialogItem(2,"确认删除", 1))
                // The dialog is stored on the fragment, replacing any earlier one, and its
                // selection is handled by the nested closure.
                fragment.mBottomDialog = BottomDialog(fragment.context, itemList, AclinkFacePhotoUploadedFragmentOnActivityCreatedOnMildClickClosure(this))
                // The dialog is rebuilt on every tap, so it always refers to the photo captured
                // when this listener was bound.
                fragment.mBottomDialog.show()
            }
        })
    }

}
