/*
 * Function that keeps the Application given at construction and, for each
 * GetDoorAccessByIdCommand, returns the LiveData that MoredianDataRepository.getDoorAccessById
 * builds for that command and application.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdCommand;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository;

/**
 * Turns a lookup command into the repository's request LiveData.
 */
public final class DeviceViewModel_resourceClosure implements Function {
  /**
   * Passed to the repository along with every command.
   */
  public final Application application;

  @Override
  public Object apply(Object o) {
    // Entry point for the raw Function interface; the argument must be a GetDoorAccessByIdCommand
    // or null.
    return apply((GetDoorAccessByIdCommand) o);
  }

  /**
   * Every new command starts a new request; the previous one's result is dropped by switchMap.
   */
  public final MutableLiveData apply(GetDoorAccessByIdCommand getDoorAccessByIdCommand) {
    return MoredianDataRepository.INSTANCE.getDoorAccessById(this.application, getDoorAccessByIdCommand);
  }

  public DeviceViewModel_resourceClosure(Application application) {
    this.application = application;
  }
}
