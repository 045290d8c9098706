/*
 * Stateless mapping that keeps only the Status of a Resource and drops its data, so one shared
 * instance serves all callers.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import androidx.arch.core.util.Function;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

/**
 * Maps a Resource to its status for progress and error display.
 */
public final class DevicesViewModel_statusClosure implements Function {
  public static final DevicesViewModel_statusClosure INSTANCE = new DevicesViewModel_statusClosure();

  @Override
  public Object apply(Object o) {
    // Entry point for the raw Function interface; the argument must be a Resource.
    return apply((Resource) o);
  }

  public final Status apply(Resource<? extends RestResponseBase> resource) {
    // Assumes the Resource is never null; a null would throw here.
    return resource.getStatus();
  }
}
