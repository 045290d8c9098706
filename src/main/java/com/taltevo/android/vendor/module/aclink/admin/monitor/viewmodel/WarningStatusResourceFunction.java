/*
 * Adapts the repository's exception warning switch to a switchMap function. Each status byte set
 * on the view model is passed, with the stored Application, to switchExceptionWarning, and the
 * LiveData it returns becomes the current source.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.admin.monitor.repository.MonitorDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.rest.RestResponseBase;

import org.jetbrains.annotations.NotNull;

public final class WarningStatusResourceFunction
        implements Function<Byte, LiveData<Resource<RestResponseBase>>> {

    private final Application application;

    public WarningStatusResourceFunction(Application application) {
        this.application = application;
    }

    @NotNull
    @Override
    public MutableLiveData<Resource<RestResponseBase>> apply(Byte status) {
        // A null status is passed on unchanged.
        return MonitorDataRepository.INSTANCE.switchExceptionWarning(application, status);
    }
}
