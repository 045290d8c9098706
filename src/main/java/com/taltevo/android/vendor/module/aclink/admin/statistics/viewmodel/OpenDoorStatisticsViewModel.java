/*
 * Turns each command set on it into one repository request, and derives the statistics streams
 * from that request's reply. setCmd feeds mCmdLiveData. A switchMap calls appDoorOpenStatic for
 * each value and follows only the newest reply. Every getter switchMaps that shared reply through
 * a repository method into one statistic, so observers of several getters share a single request.
 * switchMap sources are active only while observed, so nothing is requested until some derived
 * stream has an observer.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand;
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO;
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.TimeAxisType;

import java.util.List;

/**
 * The door-open statistics of the command set last: each new command asks for them again, and the
 * totals, the counts per authorization and per method and the series by time follow the reply.
 */
public final class OpenDoorStatisticsViewModel extends AndroidViewModel {

    /**
     * Latest command. getCmd and getTimeAxisType read it.
     */
    private final MutableLiveData<AppDoorOpenStaticCommand> mCmdLiveData = new MutableLiveData<>();
    private final LiveData<RestResponseBase> restResponseBase;

    public OpenDoorStatisticsViewModel(@NonNull Application application) {
        super(application);
        // Each new command replaces the previous request's source, so a slower earlier reply no
        // longer reaches observers.
        restResponseBase = Transformations.switchMap(mCmdLiveData,
                it -> DataRepository.INSTANCE.appDoorOpenStatic(getApplication(), it));
    }

    public final LiveData<Long> getOpenDoorTotal() {
        // Each call builds a new LiveData over the shared reply. A caller should observe the
        // instance it got rather than calling again for each observer.
        return Transformations.switchMap(restResponseBase, DataRepository.INSTANCE::getTotal);
    }

    public final LiveData<Long[]> getOpenDoorAuthTotalCount() {
        return Transformations.switchMap(restResponseBase, DataRepository.INSTANCE::getAuthTotal);
    }

    public final LiveData<Long[]> getOpenDoorMethodCount() {
        return Transformations.switchMap(restResponseBase, DataRepository.INSTANCE::getOpenDoorMethodCount);
    }

    public final LiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getOpenDoorDataByTime() {
        return Transformations.switchMap(restResponseBase, DataRepository.INSTANCE::getOpenDoorDataByTime);
    }

    public final byte getTimeAxisType() {
        AppDoorOpenStaticCommand it = mCmdLiveData.getValue();
        // PER_DAY when no command has been set or the command has no axis.
        if (it == null || it.getTimeAxisType() == null) return TimeAxisType.PER_DAY.getCode();
        return it.getTimeAxisType();
    }

    public final AppDoorOpenStaticCommand getCmd() {
        return mCmdLiveData.getValue();
    }

    public final void setCmd(@NonNull AppDoorOpenStaticCommand cmd) {
        // setValue must run on the main thread. It dispatches even when the same instance is set
        // again, which is how edits in place trigger a new request.
        mCmdLiveData.setValue(cmd);
    }
}
