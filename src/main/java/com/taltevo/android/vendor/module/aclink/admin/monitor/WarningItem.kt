package com.taltevo.android.vendor.module.aclink.admin.monitor

import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO

/**
 * A row of the exception warnings: type 0 is a date header showing [text], type 1 an exception
 * showing [dto].
 */
class WarningItem {
    /**
     * Used directly as the adapter's view type, so only 0 and 1 may be set.
     */
    var type: Int = 0
    var text: String? = null
    var dto: AclinkExceptionDTO? = null
}
