package com.taltevo.android.vendor.module.aclink.main.face

import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.android.sdk.widget.MildClickListener

/**
 * The uploaded photo's delete action: the observer that bound it and the photo shown then.
 */
abstract class PhotoMenu(val observer: AclinkFacePhotoUploadedFragmentOnActivityCreatedPhotoClosure, val dto: FaceRecognitionPhotoDTO?) : MildClickListener()
