package com.taltevo.android.vendor.module.aclink.main.face

/**
 * 已删除: the face photo once the server has deleted it.
 */
class AclinkFacePhotoDeletedFragment : AclinkFacePhotoAuditingFragment() {

    /**
     * Only this text differs from the auditing page.
     */
    override val statusText = "照片已删除"

    companion object {
        @JvmStatic
        fun newInstance(): AclinkFacePhotoDeletedFragment {
            return AclinkFacePhotoDeletedFragment()
        }
    }
}
