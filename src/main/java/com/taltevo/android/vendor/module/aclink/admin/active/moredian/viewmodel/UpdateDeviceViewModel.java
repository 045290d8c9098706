/*
 * Edits one field of a door access record and reports whether the server accepted the change. Each
 * setter puts a new command into _cmd; the first switchMap sends it to
 * MoredianDataRepository.updateDoorAccess, and the second switchMap turns the returned Resource
 * into a Boolean exposed as result. The getters read back from the last command and return an
 * empty string when it or its field is absent. A command carries only one edited field, so after
 * setName, for example, getAddress and getDescription both return an empty string.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand;
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

/**
 * 修改门禁信息
 */
public final class UpdateDeviceViewModel extends AndroidViewModel {

    public final LiveData<Boolean> _result;
    public final LiveData<Resource<RestResponseBase>> _resource;

    public final MutableLiveData<UpdateDoorAccessCommand> _cmd;

    public UpdateDeviceViewModel(@NonNull final Application application) {
        super(application);
        _cmd = new MutableLiveData<>();
        // switchMap drops the repository LiveData of the previous command when a new one arrives,
        // so only the latest update's outcome reaches _resource.
        _resource = Transformations.switchMap(_cmd, new Function<UpdateDoorAccessCommand, LiveData<Resource<RestResponseBase>>>() {
            @Override
            public LiveData<Resource<RestResponseBase>> apply(UpdateDoorAccessCommand input) {
                return MoredianDataRepository.INSTANCE.updateDoorAccess(application, input);
            }
        });
        _result = Transformations.switchMap(_resource, new Function<Resource<RestResponseBase>, LiveData<Boolean>>() {
            @Override
            public LiveData<Boolean> apply(Resource<RestResponseBase> input) {
                // Starts at false so loading, error, missing data and any error code other than
                // 200 all report false; only a SUCCESS resource whose data has error code 200
                // becomes true.
                MutableLiveData<Boolean> data = new MutableLiveData<>(false);
                if (null != input && Status.SUCCESS == input.getStatus() && null != input.getData()) {
                    if (null != input.getData().getErrorCode() && 200 == input.getData().getErrorCode()) {
                        data.setValue(true);
                    }
                }
                return data;
            }
        });

        // Public alias of _result, returned by getResult for observers.
        result = _result;
    }


    public final LiveData<Boolean> result;
    public LiveData<Boolean> getResult() {
        return result;
    }

    public String getAddress() {
        // Reads whatever the last setter stored, which is null until a setter runs.
        UpdateDoorAccessCommand cmd = _cmd.getValue();
        if (null != cmd && null != cmd.getAddress()) {
            return cmd.getAddress();
        }
        return "";
    }
    public String getDescription() {
        UpdateDoorAccessCommand cmd = _cmd.getValue();
        if (null != cmd && null != cmd.getDescription()) {
            return cmd.getDescription();
        }
        return "";
    }
    public String getName() {
        UpdateDoorAccessCommand cmd = _cmd.getValue();
        if (null != cmd && null != cmd.getName()) {
            return cmd.getName();
        }
        return "";
    }

    public void setAddress(long id, String address) {
        // A fresh command is built with only the id and this field, so values from earlier setters
        // are not carried into the request.
        UpdateDoorAccessCommand update = new UpdateDoorAccessCommand();
        update.setId(id);
        update.setAddress(address);
        _cmd.setValue(update);
    }
    public void setDescription(long id, String description) {
        UpdateDoorAccessCommand update = new UpdateDoorAccessCommand();
        update.setId(id);
        update.setDescription(description);
        _cmd.setValue(update);
    }
    public void setName(long id, String name) {
        UpdateDoorAccessCommand update = new UpdateDoorAccessCommand();
        update.setId(id);
        update.setName(name);
        _cmd.setValue(update);
    }
}
