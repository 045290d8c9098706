/*
 * Reduces a repository result to its status so a LiveData map can expose the load state on its
 * own, shared as one stateless instance.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel;

import androidx.arch.core.util.Function;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

public final class OpenDoorRecordStatusFunction
        implements Function<Resource<RestResponseBase>, Status> {

    public static final OpenDoorRecordStatusFunction INSTANCE = new OpenDoorRecordStatusFunction();

    @Override
    public Status apply(Resource<RestResponseBase> input) {
        // Expects a non-null Resource, because a null input throws here.
        return input.getStatus();
    }
}
