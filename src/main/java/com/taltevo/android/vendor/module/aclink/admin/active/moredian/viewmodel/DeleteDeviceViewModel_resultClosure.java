/*
 * Stateless mapping from a delete Resource to a new MutableLiveData<Boolean> that already holds
 * its value. For example, SUCCESS with code 200 gives true, SUCCESS with 404 or a null code gives
 * false, and any other status gives false.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

/**
 * Maps a delete Resource to a Boolean that is true only for status SUCCESS with error code 200.
 */
public final class DeleteDeviceViewModel_resultClosure implements Function {
  /**
   * Keeps no state, so one shared instance serves every caller.
   */
  public static final DeleteDeviceViewModel_resultClosure INSTANCE = new DeleteDeviceViewModel_resultClosure();

  @Override
  public Object apply(Object o) {
    // Entry point for the raw Function interface; the argument must be a Resource or null.
    return apply((Resource) o);
  }

  public final MutableLiveData<Boolean> apply(Resource<? extends RestResponseBase> resource) {
    // Defaults to false so a missing response, an error or a quit all read as failure.
    MutableLiveData<Boolean> mutableLiveData = new MutableLiveData(Boolean.valueOf(false));
    if (resource != null && resource.getStatus() == Status.SUCCESS) {
      RestResponseBase data = resource.getData();
      if (data != null) {
        Integer errorCode = data.getErrorCode();
        // SUCCESS alone is not enough; the body's code must be 200.
        if (errorCode != null && errorCode.intValue() == 200) {
          mutableLiveData.setValue(Boolean.valueOf(true));
        }
      }
    }
    return mutableLiveData;
  }
}
