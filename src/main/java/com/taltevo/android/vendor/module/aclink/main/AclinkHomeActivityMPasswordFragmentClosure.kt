/*
 * Stateless singleton used as a () -> PasswordFragment, so one object is shared by every caller
 * while each call builds a separate fragment.
 */
package com.taltevo.android.vendor.module.aclink.main

import com.taltevo.android.vendor.module.aclink.main.password.PasswordFragment

/**
 * Factory for the password fragment; each call returns a new instance from newInstance.
 */
object AclinkHomeActivityMPasswordFragmentClosure : () -> PasswordFragment {
    override fun invoke(): PasswordFragment {
        return PasswordFragment.newInstance()
    }

}
