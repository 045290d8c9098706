/*
 * Pages through the current user's door authorization history. setCommand fills in the user id and
 * emits the command. A switchMap issues listAuthHistory for it and derives both the record list
 * and a status stream from the one result. A successful page also saves the next anchor used by
 * isLoadMore. Because LiveData transformations run only while observed, an unobserved list leaves
 * the anchor unchanged.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

import java.util.Collections;
import java.util.List;

public final class TempAuthRecordViewModel
        extends AndroidViewModel {

    /**
     * Page anchor taken from the last command set.
     */
    public final MutableLiveData<Long> _pageAnchor = new MutableLiveData<>();
    /**
     * 下一页锚点
     */
    public final MutableLiveData<Long> _nextPageAnchor = new MutableLiveData<>();
    /**
     * Written only by setCommand; no extra sources are added to this mediator.
     */
    public final MediatorLiveData<ListDoorAuthCommand> _command = new MediatorLiveData<>();
    public final LiveData<Resource<RestResponseBase>> _restResponse;
    public final LiveData<List<DoorAuthDTO>> _response;
    public final LiveData<Status> _status;

    public TempAuthRecordViewModel(@NonNull Application application, @NonNull ListDoorAuthCommand cmd) {
        super(application);

        // switchMap drops the query for a superseded command, so only the latest command's result
        // is delivered downstream.
        _restResponse = Transformations.switchMap(_command, new Function<ListDoorAuthCommand, LiveData<Resource<RestResponseBase>>>() {
            @Override
            public LiveData<Resource<RestResponseBase>> apply(ListDoorAuthCommand input) {
                return DataRepository.INSTANCE.listAuthHistory(application, input);
            }
        });

        // Observers first get an empty list for each emission, including loading and error. The
        // records and _nextPageAnchor are replaced only when the status is SUCCESS and the data is
        // a ListAuthHistoryRestResponse with a non-null body.
        _response = Transformations.switchMap(_restResponse, new Function<Resource<RestResponseBase>, LiveData<List<DoorAuthDTO>>>() {
            @Override
            public LiveData<List<DoorAuthDTO>> apply(Resource<RestResponseBase> input) {
                MutableLiveData<List<DoorAuthDTO>> data = new MutableLiveData<>(Collections.<DoorAuthDTO>emptyList());
                if (input != null && input.getStatus() == Status.SUCCESS) {
                    RestResponseBase response = input.getData();
                    if (response != null) {
                        if (response instanceof ListAuthHistoryRestResponse) {
                            ListAuthHistoryRestResponse restResponse = (ListAuthHistoryRestResponse) response;
                            if (restResponse.getResponse() != null) {
                                data.setValue(restResponse.getResponse().getDtos());
                                _nextPageAnchor.setValue(restResponse.getResponse().getNextPageAnchor());
                            }
                        }

                    }
                }
                return data;
            }
        });

        // Built from the same _restResponse, so the status always matches the list emission.
        _status = Transformations.map(_restResponse, TempAuthRecordStatusFunction.INSTANCE);
    }

    public LiveData<Status> getStatus() {
        return _status;
    }

    public Long getPageAnchor() {
        return _pageAnchor.getValue();
    }

    public Long getNextPageAnchor() {
        return _nextPageAnchor.getValue();
    }

    /**
     * Returns false before any successful page and after a page whose next anchor is null.
     */
    public boolean isLoadMore() {
        return _nextPageAnchor.getValue() != null;
    }

    public LiveData<List<DoorAuthDTO>> getLogs() {
        return _response;
    }

    /**
     * The passed command is modified in place with the cached user's id, and the LiveData writes
     * require the main thread.
     */
    public void setCommand(@NonNull ListDoorAuthCommand command) {
        UserInfo userInfo = UserCacheSupport.get(getApplication());
        command.setUserId(userInfo.getId());

        // The page anchor is stored first, so it already reflects this command when the switchMap
        // starts the request.
        _pageAnchor.setValue(command.getPageAnchor());
        _command.setValue(command);
    }
}
