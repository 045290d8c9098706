/*
 * Function for LiveData transforms: each Resource becomes a new MutableLiveData that already holds
 * either the response text or an empty string. Because the value is set before the object is
 * returned, an observer switched to it receives a value at once.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Maps a Resource to a URL LiveData; anything but a successful StringRestResponse with non-empty
 * text yields "".
 */
public final class ActiveIntroViewModel_activeIntroUrlClosure implements Function {
  /**
   * Keeps no state, so one shared instance serves every caller.
   */
  public static final ActiveIntroViewModel_activeIntroUrlClosure INSTANCE = new ActiveIntroViewModel_activeIntroUrlClosure();

  @Override
  public Object apply(Object o) {
    // Entry point for the raw Function interface. The argument must be a Resource or null, or the
    // cast throws.
    return apply((Resource) o);
  }

  public final MutableLiveData<String> apply(Resource<? extends RestResponseBase> resource) {
    // Starts at "" rather than null so observers always get a non-null string.
    MutableLiveData<String> mutableLiveData = new MutableLiveData("");
    // Loading or error states, and a success without data, all leave the empty-string default.
    if (resource != null && resource.getStatus() == Status.SUCCESS && resource.getData() != null) {
      // A successful response of any other RestResponseBase type also yields an empty string.
      if (resource.getData() instanceof StringRestResponse) {
        String response = ((StringRestResponse) resource.getData()).getResponse();
        // Empty or null text keeps the "" default.
        if (!(response == null || response.length() == 0)) {
          mutableLiveData.setValue(((StringRestResponse) resource.getData()).getResponse());
        }
      }
    }
    return mutableLiveData;
  }
}
