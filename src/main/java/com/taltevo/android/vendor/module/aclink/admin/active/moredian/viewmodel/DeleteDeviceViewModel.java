/*
 * Deletes a device by id. delete pushes the id into _id, switchMap hands it to a closure that
 * yields the request's Resource, and a second switchMap reduces that to the Boolean in result.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.rest.RestResponseBase;

public final class DeleteDeviceViewModel extends AndroidViewModel {
  public final MutableLiveData<Long> _id = new MutableLiveData();
  /**
   * switchMap only observes _id while something observes the derived chain, so result must be
   * observed for a delete call to take effect.
   */
  public final LiveData<Resource<RestResponseBase>> _resource = Transformations.switchMap(this._id, new DeleteDeviceViewModel_resourceClosure(getApplication()));
  public final LiveData<Boolean> _result;
  public final LiveData<Boolean> result;

  public final LiveData<Boolean> getResult() {
    return this.result;
  }

  public final void delete(long id) {
    this._id.setValue(Long.valueOf(id));
  }

  public DeleteDeviceViewModel(Application application) {
    super(application);
    this._result = Transformations.switchMap(this._resource, DeleteDeviceViewModel_resultClosure.INSTANCE);
    this.result = this._result;
  }
}
