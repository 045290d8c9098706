/*
 * Function that keeps the Application given at construction and, for each
 * QueryDoorAccessAdminCommand, returns the LiveData from MoredianDataRepository.searchDoorAccess.
 * Each command goes to the repository again.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository;

/**
 * Turns a search command into the repository's search request LiveData.
 */
public final class DevicesViewModel_resourceClosure implements Function {
  /**
   * Passed to the repository along with every command.
   */
  public final Application application;

  @Override
  public Object apply(Object o) {
    return apply((QueryDoorAccessAdminCommand) o);
  }

  public final MutableLiveData apply(QueryDoorAccessAdminCommand queryDoorAccessAdminCommand) {
    return MoredianDataRepository.INSTANCE.searchDoorAccess(this.application, queryDoorAccessAdminCommand);
  }

  public DevicesViewModel_resourceClosure(Application application) {
    this.application = application;
  }
}
