/*
 * Runs a Weigen device configuration request and exposes its result as chained LiveData.
 * configWeigen posts a command to _cmd, and a switchMap hands each command to
 * Aclink500DataRepository.configWeigen. The Resource that comes back feeds status and also a
 * second switchMap that pulls out the ConfigWeigenDeviceResponse. That response then fans out into
 * the group list and the door-group QR list. Because these are switchMaps, a new command replaces
 * the previous request's stream, and nothing upstream runs until some downstream LiveData is
 * observed.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.DoorGroupQrDTO;
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand;
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenDeviceResponse;
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRestResponse;
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO;
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public final class Aclink500ConfigViewModel extends AndroidViewModel {

    /**
     * Input of the chain: each value set here triggers one repository call.
     */
    public final MutableLiveData<BaseWeigenCommand> _cmd = new MutableLiveData<>();
    public final LiveData<Resource<RestResponseBase>> _resp;
    public final LiveData<Resource<RestResponseBase>> resp;
    public final LiveData<ConfigWeigenDeviceResponse> _response;
    public final LiveData<ConfigWeigenDeviceResponse> response;
    public final LiveData<List<WeigenGroupQrDTO>> _groups;
    public final LiveData<List<WeigenGroupQrDTO>> groups;
    public final LiveData<List<DoorGroupQrDTO>> _doorGroupQrList;
    public final LiveData<Status> _status;
    public final LiveData<Status> status;
    /**
     * Holds the index passed to setCurrentGroup; nothing in this class derives a value from it.
     */
    public final MutableLiveData<Integer> _position;

    public Aclink500ConfigViewModel(final Application application) {
        super(application);
        // switchMap drops the repository LiveData of the previous command once a new command
        // arrives, so only the latest request's Resource reaches resp.
        LiveData respLiveData = Transformations.switchMap(_cmd, new Function<BaseWeigenCommand, LiveData<Resource<RestResponseBase>>>() {
            @Override
            public LiveData<Resource<RestResponseBase>> apply(BaseWeigenCommand it) {
                return Aclink500DataRepository.INSTANCE.configWeigen(application, it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(respLiveData, "Transformations.switchMa…en(application, it)\n    }");
        _resp = respLiveData;
        resp = _resp;
        LiveData liveData = Transformations.switchMap(this.resp, new Function<Resource<RestResponseBase>, LiveData<ConfigWeigenDeviceResponse>>() {
            @Override
            public LiveData<ConfigWeigenDeviceResponse> apply(Resource<RestResponseBase> it) {
                // Starts as null, so a non-success Resource, or data of another type, emits null
                // rather than keeping the previous response.
                MutableLiveData data = new MutableLiveData(null);
                if (it != null && it.getStatus() == Status.SUCCESS && it.getData() != null) {
                    // Only a ConfigWeigenRestResponse carries the device response; other
                    // RestResponseBase subtypes are ignored.
                    if (it.getData() instanceof ConfigWeigenRestResponse && ((ConfigWeigenRestResponse) it
                            .getData()).getResponse() != null && ((ConfigWeigenRestResponse) it
                            .getData()).getResponse() instanceof ConfigWeigenDeviceResponse) {
                        data.setValue(((ConfigWeigenRestResponse) it
                                .getData()).getResponse());
                    }
                }
                return data;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…turn@switchMap data\n    }");
        _response = liveData;
        response = _response;
        liveData = Transformations.switchMap(response, new Function<ConfigWeigenDeviceResponse, LiveData<List<WeigenGroupQrDTO>>>() {
            @Override
            public LiveData<List<WeigenGroupQrDTO>> apply(ConfigWeigenDeviceResponse it) {
                // Starts from an empty list. A null response, or null or empty
                // groups, leaves that value rather than emitting null.
                MutableLiveData data = new MutableLiveData(kotlin.collections.CollectionsKt.emptyList());
                if (it != null && it.getGroups() != null
                        && !it.getGroups().isEmpty()) {
                    data.setValue(it.getGroups());
                }
                return data;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…turn@switchMap data\n    }");
        _groups = liveData;
        groups = _groups;
        // Built from _response, which is the same LiveData as response, so the door groups and
        // groups both update from each single device response.
        liveData = Transformations.switchMap(_response, new Function<ConfigWeigenDeviceResponse, LiveData<List<DoorGroupQrDTO>>>() {
            @Override
            public LiveData<List<DoorGroupQrDTO>> apply(ConfigWeigenDeviceResponse it) {
                MutableLiveData data = new MutableLiveData(kotlin.collections.CollectionsKt.emptyList());
                if (it != null && it.getDoorGroupQrList() != null
                        && !it.getDoorGroupQrList().isEmpty()) {
                    data.setValue(it.getDoorGroupQrList());
                }
                return data;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…turn@switchMap data\n    }");
        _doorGroupQrList = liveData;
        // A plain map, not a switchMap: each Resource emitted yields exactly one Status value.
        liveData = Transformations.map(_resp, new Function<Resource<RestResponseBase>, Status>() {
            @Override
            public Status apply(Resource<RestResponseBase> it) {
                return it.getStatus();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.map(_res…eturn@map it.status\n    }");
        _status = liveData;
        status = _status;
        _position = new MutableLiveData<>();
    }

    /**
     * resp and _resp are the same LiveData, so observers here see the repository's Resource
     * unchanged.
     */
    public final LiveData<Resource<RestResponseBase>> getResp() {
        return this.resp;
    }

    public final LiveData<ConfigWeigenDeviceResponse> getResponse() {
        return this.response;
    }

    public final LiveData<List<WeigenGroupQrDTO>> getGroups() {
        return this.groups;
    }

    public final LiveData<Status> getStatus() {
        return this.status;
    }

    /**
     * Builds a new command object on every call and publishes it through setValue, which must run
     * on the main thread.
     */
    public final void configWeigen(int sn, byte doorNo) {
        BaseWeigenCommand cmd = new BaseWeigenCommand();
        cmd.setSn(sn);
        cmd.setDoorNo(Byte.valueOf(doorNo));
        _cmd.setValue(cmd);
    }

    /**
     * Only records the selection in _position; setValue likewise must be called on the main
     * thread.
     */
    public final void setCurrentGroup(int position) {
        _position.setValue(position);
    }
}
