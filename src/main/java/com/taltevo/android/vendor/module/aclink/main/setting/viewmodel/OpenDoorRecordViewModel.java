/*
 * Loads the current user's door-open logs one page at a time. setCommand stamps the user id on a
 * command and pushes it into _command. A switchMap then runs the repository query, and its result
 * fans out into the log list and a status stream. A successful response also stores the next page
 * anchor, which drives isLoadMore. The transformations are lazy, so nothing is queried, and no
 * anchor is updated, until _response or _status is observed.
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

import com.taltevo.aclink.rest.aclink.AclinkLogDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRestResponse;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

import java.util.Collections;
import java.util.List;

public final class OpenDoorRecordViewModel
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
     * Used only as a settable source; setCommand is the single writer.
     */
    public final MediatorLiveData<ListDoorAuthCommand> _command = new MediatorLiveData<>();
    public final LiveData<Resource<RestResponseBase>> _restResponse;
    public final LiveData<List<AclinkLogDTO>> _response;
    public final LiveData<Status> _status;

    public OpenDoorRecordViewModel(@NonNull Application application, @NonNull ListDoorAuthCommand cmd) {
        super(application);

        // Each new command switches to a fresh query LiveData and stops observing the previous
        // one, so a late result from an older command never reaches _response or _status.
        _restResponse = Transformations.switchMap(_command, new Function<ListDoorAuthCommand, LiveData<Resource<RestResponseBase>>>() {
            @Override
            public LiveData<Resource<RestResponseBase>> apply(ListDoorAuthCommand input) {
                return DataRepository.INSTANCE.queryLogsByUserId(application, input);
            }
        });

        // Each Resource emission produces a new LiveData seeded with an empty list, so loading and
        // error states show an empty list. Only a successful QueryLogsByUserIdRestResponse with a
        // non-null body replaces the list and updates _nextPageAnchor, and a failure keeps the
        // previous anchor.
        _response = Transformations.switchMap(_restResponse, new Function<Resource<RestResponseBase>, LiveData<List<AclinkLogDTO>>>() {
            @Override
            public LiveData<List<AclinkLogDTO>> apply(Resource<RestResponseBase> input) {
                MutableLiveData<List<AclinkLogDTO>> data = new MutableLiveData<>(Collections.<AclinkLogDTO>emptyList());
                if (input != null && input.getStatus() == Status.SUCCESS) {
                    RestResponseBase response = input.getData();
                    if (response != null) {
                        if (response instanceof QueryLogsByUserIdRestResponse) {
                            QueryLogsByUserIdRestResponse restResponse = (QueryLogsByUserIdRestResponse) response;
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

        // Shares _restResponse with _response, so status and list come from the same query
        // emission.
        _status = Transformations.map(_restResponse, OpenDoorRecordStatusFunction.INSTANCE);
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
     * Stays false until a successful page has been received, and turns false again once the server
     * returns a null next anchor.
     */
    public boolean isLoadMore() {
        return _nextPageAnchor.getValue() != null;
    }

    public LiveData<List<AclinkLogDTO>> getLogs() {
        return _response;
    }

    /**
     * This mutates the caller's command by setting the user id, and because setValue is used, it
     * must be called on the main thread.
     */
    public void setCommand(@NonNull ListDoorAuthCommand command) {
        UserInfo userInfo = UserCacheSupport.get(getApplication());
        command.setUserId(userInfo.getId());

        // The anchor is recorded before the command is pushed, so that getPageAnchor already
        // matches the request when the switchMap reacts to the new command.
        _pageAnchor.setValue(command.getPageAnchor());
        _command.setValue(command);
    }
}
