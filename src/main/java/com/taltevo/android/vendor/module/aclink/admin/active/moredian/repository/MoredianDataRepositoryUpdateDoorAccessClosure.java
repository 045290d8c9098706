/*
 * Turns the callbacks of one REST request into Resource values posted to a MutableLiveData
 * supplied by the caller. Completion posts SUCCESS, an error posts ERROR, and a QUIT state change
 * posts QUIT with no data; every other state change posts nothing.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class MoredianDataRepositoryUpdateDoorAccessClosure implements RestCallback {
  public final MutableLiveData data;

  @Override
  public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
    // Status is SUCCESS whenever the request completes, even with a null response; the response's
    // error description, if any, is carried along as the message.
    this.data.setValue(new Resource(Status.SUCCESS, restResponseBase, restResponseBase != null ? restResponseBase.getErrorDescription() : null));
    return true;
  }

  @Override
  public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
    switch (restState) {
      case QUIT:
        // Request was abandoned; report it with the request's error description
        this.data.setValue(new Resource(Status.QUIT, null, restRequestBase.getErrDesc()));
        return;
      default:
        return;
    }
  }

  @Override
  public boolean onRestError(RestRequestBase restRequestBase, int errCode, String errDesc) {
    // Wraps the error code and text in a response object, so observers handling ERROR find them in
    // the same data slot that a success would fill.
    RestResponseBase restResponseBase = new RestResponseBase();
    restResponseBase.setErrorCode(Integer.valueOf(errCode));
    restResponseBase.setErrorDescription(errDesc);
    this.data.setValue(new Resource(Status.ERROR, restResponseBase, errDesc));
    return true;
  }

  public MoredianDataRepositoryUpdateDoorAccessClosure(MutableLiveData mutableLiveData) {
    this.data = mutableLiveData;
  }
}
