/*
 * Extracts the Status of each sync resource, so that a map over sync resources gives a status
 * stream that changes alongside the sync result.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel;

import androidx.arch.core.util.Function;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

public final class SyncStatusFunction implements Function {
    public static final SyncStatusFunction INSTANCE = new SyncStatusFunction();

    @Override
    public Object apply(Object o) {
        return apply((Resource) o);
    }

    public final Status apply(Resource<? extends RestResponseBase> input) {
        return input.getStatus();
    }
}
