/*
 * Mirrors the entry statistics model for leave records. A command in mCmdLiveData is switchMapped
 * into a repository statistics response, and the auth type count, per-time series and total are
 * each switchMapped from that response. Calling setCmd with a new command refreshes the response
 * and all three derived streams.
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

public final class LeaveStatisticsViewModel extends AndroidViewModel {

    /**
     * Replaced in the constructor by the command-driven stream; it must be assigned before any
     * derived getter is called or that getter binds to the empty placeholder.
     */
    public LiveData<RestResponseBase> restResponseBase = new MutableLiveData<>();
    public MutableLiveData<FaceRecStaticCommand> mCmdLiveData = new MutableLiveData<>();

    public LeaveStatisticsViewModel(@NonNull Application application, @NonNull FaceRecStaticCommand cmd) {
        super(application);
        // The command is set first so that the first observer of the stream triggers a lookup;
        // setValue requires the main thread.
        mCmdLiveData.setValue(cmd);
        restResponseBase = getFaceRecStatistics();
    }

    private LiveData<RestResponseBase> getFaceRecStatistics() {
        return Transformations.switchMap(mCmdLiveData, it -> {
            return DataRepository.INSTANCE.getFaceRecStatistics(getApplication(), it);
        });
    }

    /**
     * Every call creates a fresh switchMap LiveData, so observe it once per screen. The time
     * series and total getters below behave the same way.
     */
    public final LiveData<Long[]> getLeaveAuthTypeCount() {
        return Transformations.switchMap(restResponseBase, resp -> {
            return DataRepository.INSTANCE.getLeaveAuthTypeCount(resp);
        });
    }

    public final LiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getLeaveDataByTime() {
        return Transformations.switchMap(restResponseBase, resp -> {
            return DataRepository.INSTANCE.getLeaveDataByTime(resp);
        });
    }

    public final LiveData<Long> getLeaveTotal() {
        return Transformations.switchMap(restResponseBase, resp -> {
            return DataRepository.INSTANCE.getLeaveTotal(resp);
        });
    }

    public final byte getTimeAxisType() {
        FaceRecStaticCommand it = mCmdLiveData.getValue();
        // Without a command, the per-day code is used as the axis type.
        if (it == null) return TimeAxisType.PER_DAY.getCode();
        return it.getTimeAxisType();
    }

    public final long getTimeStamp() {
        FaceRecStaticCommand it = mCmdLiveData.getValue();
        // A null command or timestamp yields the current time instead of unboxing null.
        if (it == null) return System.currentTimeMillis();
        if (it.getTimeStamp() == null) return System.currentTimeMillis();
        return it.getTimeStamp();
    }

    public final FaceRecStaticCommand getCmd() {
        return mCmdLiveData.getValue();
    }

    /**
     * Swapping the command makes the switchMap drop the previous response and query again; must be
     * called on the main thread.
     */
    public final void setCmd(@NonNull FaceRecStaticCommand cmd) {
        mCmdLiveData.setValue(cmd);
    }
}
