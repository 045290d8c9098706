/*
 * Turns one emission of a labels request into LiveData holding a camera label list, for use as a
 * switchMap function. Each call creates its own MutableLiveData, preset to an empty list. It
 * overwrites that list only when every check down to the DTO collection passes.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel;

import kotlin.collections.CollectionsKt;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO;
import com.taltevo.aclink.rest.aclink.monitor.MonitorListLabelsRestResponse;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import org.jetbrains.annotations.NotNull;

import java.util.Collection;
import java.util.List;

public final class LabelsFunction implements Function<Resource<RestResponseBase>, LiveData<List<AclinkCameraLabelDTO>>> {

    public final static LabelsFunction INSTANCE = new LabelsFunction();

    @NotNull
    @Override
    public MutableLiveData<List<AclinkCameraLabelDTO>> apply(Resource<RestResponseBase> data) {
        MutableLiveData<List<AclinkCameraLabelDTO>> liveData =
                new MutableLiveData<>(CollectionsKt.emptyList());

        // A null resource, a loading or error status, another response type, a null inner response
        // or an empty collection all leave the empty list, so observers never get null from here.
        if (data != null && data.getStatus() == Status.SUCCESS) {
            RestResponseBase base = data.getData();
            if (base != null && base instanceof MonitorListLabelsRestResponse) {
                MonitorListLabelsRestResponse response = (MonitorListLabelsRestResponse) base;
                if (response.getResponse() != null) {
                    Collection<AclinkCameraLabelDTO> dtos = response.getResponse().getDtos();
                    if (dtos != null && !dtos.isEmpty()) {
                        // setValue needs the main thread, and switchMap calls apply on it.
                        liveData.setValue(response.getResponse().getDtos());
                    }
                }
            }
        }
        return liveData;
    }
}
