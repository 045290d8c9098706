/*
 * Maps each delete resource to a LiveData holding the byte from a successful ByteRestResponse, or
 * null otherwise. DeletePhotoViewModel uses the shared INSTANCE as its second switchMap step.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.ByteRestResponse;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

public final class DeleteResultMapper implements Function<Resource<RestResponseBase>, LiveData<Byte>> {

    public static final DeleteResultMapper INSTANCE = new DeleteResultMapper();

    @Override
    public MutableLiveData<Byte> apply(Resource<RestResponseBase> data) {
        // Starting with an explicit null means observers still receive a value when the resource
        // is null, is not SUCCESS, has no body, or carries a body of another type.
        MutableLiveData<Byte> result = new MutableLiveData<>(null);
        if (data == null) {
            return result;
        }

        if (data.getStatus() != Status.SUCCESS || data.getData() == null) {
            return result;
        }

        if (data.getData() instanceof ByteRestResponse) {
            result.setValue(((ByteRestResponse) data.getData()).getResponse());
        }
        return result;
    }
}
