/*
 * The photo observer creates this listener only for a photo with an id, so dto.id was non-null at
 * binding; it reaches the fragment through observer.fragment.
 */
package com.taltevo.android.vendor.module.aclink.main.face

import android.view.View

import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.android.sdk.widget.MildClickListener

/**
 * Opens the sync screen for the photo this listener was created with, passing its id and status.
 */
class AclinkFacePhotoUploadedFragmentOnActivityCreatedSupportDoorsClosure(private val observer: AclinkFacePhotoUploadedFragmentOnActivityCreatedPhotoClosure, private val dto: FaceRecognitionPhotoDTO) : MildClickListener() {

    override fun onMildClick(v: View?) {
        // requireContext throws if the fragment is detached when the click arrives.
        AclinkSyncActivity.actionActivity(observer.fragment.requireContext(), dto.id, dto.status)
    }

}
