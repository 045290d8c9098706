/*
 * Maps an authorization history result to its status for the Transformations.map in
 * TempAuthRecordViewModel, as one shared stateless instance.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel;

import androidx.arch.core.util.Function;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

public final class TempAuthRecordStatusFunction
        implements Function<Resource<RestResponseBase>, Status> {

    public static final TempAuthRecordStatusFunction INSTANCE = new TempAuthRecordStatusFunction();

    @Override
    public Status apply(Resource<RestResponseBase> input) {
        // A null Resource is not handled and throws NullPointerException.
        return input.getStatus();
    }
}
