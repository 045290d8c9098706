/*
 * Holds two separate LiveData pipelines for a screen of door-access card authorizations: a paged
 * list query and a per-card sync. A command given to setCommand flows through _command into the
 * repository list call. That resource fans out into the list, its status and the next page anchor.
 * A card id given to refresh flows through cardId into the repository sync call, which fans out
 * into the sync result and sync status. These are switchMap and map transformations, so work only
 * runs while something observes the derived LiveData.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthsRestResponse;
import com.taltevo.aclink.rest.aclink.SyncUserCardResponse;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class ICCardAuthViewModel
    extends AndroidViewModel
{
    /**
     * Anchor of the page last requested, copied from each command before it is emitted.
     */
    public final MutableLiveData<Long> _pageAnchor;
    /**
     * Anchor for the following page, written only by a successful list response and null until
     * then.
     */
    public final MutableLiveData<Long> _nextPageAnchor;
    public final MediatorLiveData<ListDoorAccessCardAuthCommand> _command;
    public final LiveData<Resource<RestResponseBase>> _restResponse;
    public final LiveData<List<DoorAccessCardAuthDTO>> _response;
    public final LiveData<Status> _status;
    public final MutableLiveData<Long> cardId;
    public final LiveData<Resource<RestResponseBase>> _syncResponse;
    public final LiveData<SyncUserCardResponse> _syncResult;
    public final LiveData<Status> _syncStatus;

    @NotNull
    public final LiveData<List<DoorAccessCardAuthDTO>> getAuths() {
        return this._response;
    }

    @NotNull
    public final LiveData<Status> getStatus() {
        return this._status;
    }

    @NotNull
    public final LiveData<SyncUserCardResponse> getSyncResult() {
        return this._syncResult;
    }

    @NotNull
    public final LiveData<Status> getSyncStatus() {
        return this._syncStatus;
    }

    @Nullable
    public final Long getPageAnchor() {
        return this._pageAnchor.getValue();
    }

    @Nullable
    public final Long getNextPageAnchor() {
        return this._nextPageAnchor.getValue();
    }

    /**
     * True when the last successful list response carried a next anchor; for example, nextAnchor
     * 20 gives true, and a later success with nextAnchor null gives false.
     */
    public final boolean isLoadMore() {
        return this._nextPageAnchor.getValue() != null;
    }

    public final void setCommand(@NotNull ListDoorAccessCardAuthCommand command) {
        Intrinsics.checkParameterIsNotNull(command, "command");
        // The anchor is recorded before the command is emitted, so getPageAnchor already reflects
        // the request while it loads.
        this._pageAnchor.setValue(command.getPageAnchor());
        // The caller's command object is modified in place, and whatever owner was set on it is
        // replaced by the current community.
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
        // Emitting the command makes the switchMap below start a new repository list call and stop
        // following the previous one.
        this._command.setValue(command);
    }

    public final void refresh(long cardId) {
        this.cardId.setValue(cardId);
    }

    public ICCardAuthViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        this._pageAnchor = new MutableLiveData();
        this._nextPageAnchor = new MutableLiveData();
        this._command = new MediatorLiveData();
        LiveData liveData = Transformations.switchMap(this._command, new ListAuthsSwitchFunction(application));
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…hs(application, it)\n    }");
        this._restResponse = liveData;
        liveData = Transformations.switchMap(this._restResponse, new Function() {
            @Override
            public Object apply(Object o) {
                return apply((Resource) o);
            }

            @NotNull
            public final MutableLiveData<List<DoorAccessCardAuthDTO>> apply(@Nullable Resource<? extends RestResponseBase> input) {
                // Each resource emission gets a fresh LiveData that starts as an empty list, so
                // loading, error and malformed responses all show as no items rather than keeping
                // the previous page.
                MutableLiveData _doorAccessCardAuths = new MutableLiveData(Collections.emptyList());
                if (input != null && input.getStatus() == Status.SUCCESS) {
                    RestResponseBase data = input.getData();
                    // instanceof alone already rejects null; data of any other type leaves the
                    // list empty.
                    if (data != null && data instanceof ListDoorAccessCardAuthsRestResponse) {
                        ListDoorAccessCardAuthsRestResponse response = (ListDoorAccessCardAuthsRestResponse)data;
                        if (response.getResponse() != null) {
                            ListDoorAccessCardAuthResponse authResponse = response.getResponse();
                            Intrinsics.checkExpressionValueIsNotNull(authResponse, "response.response");
                            _doorAccessCardAuths.setValue(authResponse.getDoorAccessCardAuths());
                            MutableLiveData nextPageAnchor = ICCardAuthViewModel.this._nextPageAnchor;
                            authResponse = response.getResponse();
                            Intrinsics.checkExpressionValueIsNotNull(authResponse, "response.response");
                            // The next anchor comes from the same response as the list, so the two
                            // stay in step.
                            nextPageAnchor.setValue(authResponse.getNextAnchor());
                        }
                    }
                }

                return _doorAccessCardAuths;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…turn@switchMap data\n    }");
        this._response = liveData;
        // Status mirrors every emission of the same list resource, so a consumer can show loading
        // or failure while _response holds an empty list.
        liveData = Transformations.map(this._restResponse, ResourceStatusFunction.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.map(_res…eturn@map it.status\n    }");
        this._status = liveData;
        MutableLiveData _cardId = new MutableLiveData();
        this.cardId = _cardId;
        // Each value set through refresh starts a repository sync for that card id, and a newer id
        // replaces the sync being followed.
        liveData = Transformations.switchMap(this.cardId, new Function() {
            @Override
            public Object apply(Object o) {
                return apply((Long) o);
            }

            @NotNull
            public final MutableLiveData<Resource<RestResponseBase>> apply(Long x) {
                ICCardDataRepository repository = ICCardDataRepository.INSTANCE;
                Application app = ICCardAuthViewModel.this.getApplication();
                Intrinsics.checkExpressionValueIsNotNull(app, "getApplication()");
                // A null card id fails this check; otherwise the id is unboxed for the repository
                // call.
                Intrinsics.checkExpressionValueIsNotNull(x, "it");
                return repository.syncUserCard(app, x.longValue());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…tApplication(), it)\n    }");
        this._syncResponse = liveData;
        // Result and status both derive from the one sync resource, so they change together.
        liveData = Transformations.switchMap(this._syncResponse, SyncResultFunction.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.switchMa…turn@switchMap data\n    }");
        this._syncResult = liveData;
        liveData = Transformations.map(this._syncResponse, SyncStatusFunction.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(liveData, "Transformations.map(_syn…eturn@map it.status\n    }");
        this._syncStatus = liveData;
    }
}
