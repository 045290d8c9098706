/*
 * Stateless singleton used as a () -> ICCardFragment, so one object is shared by every caller
 * while each call builds a separate fragment.
 */
package com.taltevo.android.vendor.module.aclink.main

import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardFragment

/**
 * Factory for the IC card fragment; each call returns a new instance from newInstance.
 */
object AclinkHomeActivityMICCardFragmentClosure : () -> ICCardFragment {
    override fun invoke(): ICCardFragment {
        return ICCardFragment.newInstance()
    }

}
