package com.taltevo.android.vendor.module.aclink.main.face

/**
 * 删除中: the face photo while its deletion is pending, or after the deletion failed.
 */
class AclinkFacePhotoApplyDeleteFragment : AclinkFacePhotoAuditingFragment() {

    /**
     * Only this text differs; the photo and upload time show as on the auditing page.
     */
    override val statusText = "照片删除中"

    companion object {
        @JvmStatic
        fun newInstance(): AclinkFacePhotoApplyDeleteFragment {
            return AclinkFacePhotoApplyDeleteFragment()
        }
    }
}
