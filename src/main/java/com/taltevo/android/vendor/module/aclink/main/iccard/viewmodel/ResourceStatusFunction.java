/*
 * Extracts the Status of a list resource, so that a map over list resources gives a stream of each
 * emission's status.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel;

import androidx.arch.core.util.Function;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

public final class ResourceStatusFunction implements Function {
    public static final ResourceStatusFunction INSTANCE = new ResourceStatusFunction();

    @Override
    public Object apply(Object o) {
        return apply((Resource) o);
    }

    public final Status apply(Resource<? extends RestResponseBase> input) {
        return input.getStatus();
    }
}
