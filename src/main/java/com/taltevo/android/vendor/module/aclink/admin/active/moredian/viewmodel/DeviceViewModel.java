/*
 * Looks up a single door access device. getDoorAccessById builds a command from the door and
 * hardware ids, the closure on _cmd turns it into a request Resource, and a second switchMap
 * extracts the DoorAccessDTO exposed as device.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdCommand;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.rest.RestResponseBase;

public final class DeviceViewModel extends AndroidViewModel {
  public final MutableLiveData<GetDoorAccessByIdCommand> _cmd = new MutableLiveData();
  public final LiveData<Resource<RestResponseBase>> _resource = Transformations.switchMap(this._cmd, new DeviceViewModel_resourceClosure(getApplication()));
  public final LiveData<DoorAccessDTO> _device;
  public final LiveData<DoorAccessDTO> device;

  public final LiveData<DoorAccessDTO> getDevice() {
    return this.device;
  }

  /**
   * Each call sets a new command, and switchMap then drops the previous request's LiveData, so
   * only the latest lookup feeds device; hardwareId is passed on as given.
   */
  public final void getDoorAccessById(long doorId, String hardwareId) {
    GetDoorAccessByIdCommand getDoorAccessByIdCommand = new GetDoorAccessByIdCommand();
    getDoorAccessByIdCommand.setDoorId(Long.valueOf(doorId));
    getDoorAccessByIdCommand.setHardwareId(hardwareId);
    this._cmd.setValue(getDoorAccessByIdCommand);
  }

  public DeviceViewModel(Application application) {
    super(application);
    this._device = Transformations.switchMap(this._resource, DeviceViewModel_deviceClosure.INSTANCE);
    this.device = this._device;
  }
}
