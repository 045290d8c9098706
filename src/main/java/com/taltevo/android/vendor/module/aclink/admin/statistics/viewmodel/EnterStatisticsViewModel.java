/*
 * Drives the entry statistics screen from one command held in mCmdLiveData. A switchMap turns each
 * command into a repository statistics response, and the three derived getters switchMap that
 * response into an auth type breakdown, a per-time series and a total. Replacing the command
 * through setCmd makes the response and every derived stream recompute.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel;

import android.app.Application;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO;
import com.taltevo.rest.aclink.FaceRecStaticCommand;
import com.taltevo.rest.aclink.TimeAxisType;
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public final class EnterStatisticsViewModel extends AndroidViewModel {

    /**
     * Starts as an empty placeholder and is replaced in the constructor by the command-driven
     * stream; derived getters called before that replacement would bind to the placeholder.
     */
    public LiveData<RestResponseBase> restResponseBase = new MutableLiveData<>();
    public MutableLiveData<FaceRecStaticCommand> mCmdLiveData = new MutableLiveData<>();

    public EnterStatisticsViewModel(@NonNull Application application, FaceRecStaticCommand cmd) {
        super(application);
        // Setting the command before building the switchMap means the first observer immediately
        // triggers a repository lookup; setValue must run on the main thread.
        mCmdLiveData.setValue(cmd);
        restResponseBase = getFaceRecStatistics();
    }

    private LiveData<RestResponseBase> getFaceRecStatistics() {
        return Transformations.switchMap(mCmdLiveData, it -> {
            return DataRepository.INSTANCE.getFaceRecStatistics(getApplication(), it);
        });
    }

    /**
     * Each call builds a new switchMap, so a screen should observe the result once rather than
     * calling this repeatedly. The same holds for the other derived getters.
     */
    public final LiveData<Long[]> getEnterAuthTypeCount() {
        return Transformations.switchMap(restResponseBase, resp -> {
            return DataRepository.INSTANCE.getEnterAuthTypeCount(resp);
        });
    }

    public final LiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getEnterDataByTime() {
        return Transformations.switchMap(restResponseBase, resp -> {
            return DataRepository.INSTANCE.getEnterDataByTime(resp);
        });
    }

    public final LiveData<Long> getEnterTotal() {
        return Transformations.switchMap(restResponseBase, resp -> {
            return DataRepository.INSTANCE.getEnterTotal(resp);
        });
    }

    public final byte getTimeAxisType() {
        FaceRecStaticCommand it = mCmdLiveData.getValue();
        // With no command set, the axis falls back to the per-day code.
        if (it == null) return TimeAxisType.PER_DAY.getCode();
        return it.getTimeAxisType();
    }

    public final long getTimeStamp() {
        FaceRecStaticCommand it = mCmdLiveData.getValue();
        // Both a missing command and a missing timestamp fall back to the current time, which
        // avoids unboxing a null Long.
        if (it == null) return System.currentTimeMillis();
        if (it.getTimeStamp() == null) return System.currentTimeMillis();
        return it.getTimeStamp();
    }

    public final FaceRecStaticCommand getCmd() {
        return mCmdLiveData.getValue();
    }

    /**
     * For example, a command with a new timestamp makes the switchMap drop the old response source
     * and fetch again; setValue must run on the main thread.
     */
    public final void setCmd(@NonNull FaceRecStaticCommand it) {
        mCmdLiveData.setValue(it);
    }
}
