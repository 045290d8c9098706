/*
 * Routes a REST call's outcome into the given MutableLiveData. The response is posted as is on
 * success; on error, a new RestResponseBase holding the code and text is posted instead, so
 * observers see one type either way.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class DataRepositoryGetFaceRecStatisticsClosure implements RestCallback {

  public final MutableLiveData data;

  public DataRepositoryGetFaceRecStatisticsClosure(MutableLiveData data) {
    this.data = data;
  }

  @Override
  public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
    data.postValue(response);
    return false;
  }

  @Override
  public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
    // postValue hands the value to the main thread; if several posts land before it runs,
    // observers get only the last one.
    RestResponseBase resp = new RestResponseBase();
    resp.setErrorCode(errorCode);
    resp.setErrorDescription(errDesc);
    data.postValue(resp);
    return false;
  }

  @Override
  public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

  }
}
