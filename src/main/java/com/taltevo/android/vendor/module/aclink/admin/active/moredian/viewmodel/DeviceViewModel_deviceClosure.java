/*
 * Stateless mapping from a lookup Resource to a new MutableLiveData holding the DoorAccessDTO
 * carried by a GetDoorAccessAdminInfoRestResponse. Four checks must all pass: SUCCESS status, that
 * response type, a non-null payload and error code 200. For example, a 200 response whose payload
 * is null still yields null, and so does a payload with code 500.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.GetDoorAccessAdminInfoRestResponse;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

/**
 * Extracts the device from an admin-info response; any other shape yields null.
 */
public final class DeviceViewModel_deviceClosure implements Function {
  /**
   * Keeps no state, so one shared instance serves every caller.
   */
  public static final DeviceViewModel_deviceClosure INSTANCE = new DeviceViewModel_deviceClosure();

  @Override
  public Object apply(Object o) {
    // Entry point for the raw Function interface; the argument must be a Resource or null.
    return apply((Resource) o);
  }

  public final MutableLiveData<DoorAccessDTO> apply(Resource<? extends RestResponseBase> resource) {
    // Null default means observers see "no device" for errors, quits and wrong response types.
    MutableLiveData<DoorAccessDTO> mutableLiveData = new MutableLiveData(null);
    if (resource != null && resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
      // A successful response of any other type also yields null.
      if (resource.getData() instanceof GetDoorAccessAdminInfoRestResponse) {
        if (((GetDoorAccessAdminInfoRestResponse) resource.getData()).getResponse() != null) {
          Integer errorCode = ((GetDoorAccessAdminInfoRestResponse) resource.getData()).getErrorCode();
          // Requires code 200 as well as a non-null payload before publishing the device.
          if (errorCode != null && errorCode.intValue() == 200) {
            mutableLiveData.setValue(((GetDoorAccessAdminInfoRestResponse) resource.getData()).getResponse());
          }
        }
      }
    }
    return mutableLiveData;
  }
}
