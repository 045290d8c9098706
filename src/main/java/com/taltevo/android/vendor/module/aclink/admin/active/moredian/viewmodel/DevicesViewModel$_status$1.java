package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import androidx.arch.core.util.Function;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

/**
 * Maps a Resource to its status for progress and error display.
 */
public final class DevicesViewModel$_status$1 implements Function {
  public static final DevicesViewModel$_status$1 INSTANCE = new DevicesViewModel$_status$1();

  @Override
  public Object apply(Object o) {
    return apply((Resource) o);
  }

  public final Status apply(Resource<? extends RestResponseBase> resource) {
    // Assumes the Resource is never null; a null would throw here.
    return resource.getStatus();
  }
}
