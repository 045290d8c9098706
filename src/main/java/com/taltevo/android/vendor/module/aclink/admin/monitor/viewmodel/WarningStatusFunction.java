/*
 * Maps one warning-switch result to LiveData of its string payload, as the last step of the status
 * chain in the view model.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;

import org.jetbrains.annotations.NotNull;

public final class WarningStatusFunction
        implements Function<Resource<RestResponseBase>, LiveData<String>> {
    public final static WarningStatusFunction INSTANCE = new WarningStatusFunction();

    @NotNull
    @Override
    public MutableLiveData<String> apply(Resource<RestResponseBase> data) {
        // Each call makes its own holder, which starts as an empty string. Only a successful
        // StringRestResponse with a non-null response string replaces it, so failures and other
        // response types show up as that empty string.
        MutableLiveData<String> liveData = new MutableLiveData<>("");

        if (data != null && data.getStatus() == Status.SUCCESS) {
            RestResponseBase base = data.getData();
            if (base != null && base instanceof StringRestResponse) {
                StringRestResponse response = (StringRestResponse) base;
                if (response.getResponse() != null) {
                    liveData.setValue(response.getResponse());
                }
            }
        }
        return liveData;
    }
}
