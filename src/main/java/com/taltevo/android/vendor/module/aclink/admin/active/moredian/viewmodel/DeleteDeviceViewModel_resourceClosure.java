/*
 * Function that keeps the Application given at construction and, for each device id, returns the
 * LiveData that MoredianDataRepository.deleteDoorAccess produces for that id. Every call goes to
 * the repository again.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository;

/**
 * Turns a device id into the repository's delete request LiveData.
 */
public final class DeleteDeviceViewModel_resourceClosure implements Function {
  /**
   * Passed to the repository along with every id.
   */
  public final Application application;

  @Override
  public Object apply(Object o) {
    // Entry point for the raw Function interface; the argument must be a Long.
    return apply((Long) o);
  }

  public final MutableLiveData apply(Long id) {
    // The id must not be null; unboxing a null would throw.
    return MoredianDataRepository.INSTANCE.deleteDoorAccess(this.application, id.longValue());
  }

  public DeleteDeviceViewModel_resourceClosure(Application application) {
    this.application = application;
  }
}
