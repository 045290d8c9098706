/*
 * Pulls the status out of a video-listing resource for the view model's status stream.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel;

import androidx.arch.core.util.Function;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

internal object StatusMapper : Function<Resource<RestResponseBase>, Status> {
    override fun apply(input: Resource<RestResponseBase>?): Status {
        // A null resource throws at this non-null assertion.
        return input!!.status
    }
}
