/*
 * Stateless singleton used as a () -> FaceFragment: every caller shares this one object, while
 * each call builds a separate fragment.
 */
package com.taltevo.android.vendor.module.aclink.main

import com.taltevo.android.vendor.module.aclink.main.face.FaceFragment

/**
 * Factory for the face fragment; each call returns a new instance from newInstance.
 */
object AclinkHomeActivityMFaceFragmentClosure: () -> FaceFragment {
    override fun invoke(): FaceFragment {
        return FaceFragment.newInstance()
    }

}
