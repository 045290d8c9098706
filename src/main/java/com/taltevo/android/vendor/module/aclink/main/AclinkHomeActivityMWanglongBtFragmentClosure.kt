/*
 * Stateless singleton used as a () -> WanglongBtFragment, so one object is shared by every caller
 * while each call builds its own separate fragment.
 */
package com.taltevo.android.vendor.module.aclink.main

import com.taltevo.android.vendor.modual.accesscontrol.fragment.WanglongBtFragment

/**
 * Factory for the Wanglong Bluetooth fragment; each call returns a new instance from newInstance.
 */
object AclinkHomeActivityMWanglongBtFragmentClosure: () -> WanglongBtFragment {
    override fun invoke(): WanglongBtFragment {
        return WanglongBtFragment.newInstance()
    }
}
