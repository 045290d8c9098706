/*
 * Stateless singleton used as a () -> RemoteFragment, so one object is shared by every caller
 * while each call builds a separate fragment.
 */
package com.taltevo.android.vendor.module.aclink.main

import com.taltevo.android.vendor.module.aclink.main.remote.RemoteFragment

/**
 * Factory for the remote fragment; each call returns a new instance from newInstance.
 */
object AclinkHomeActivityMRemoteFragmentClosure: () -> RemoteFragment {
    override fun invoke(): RemoteFragment {
        return RemoteFragment.newInstance()
    }
}
