/*
 * Sends access-control statistics and record queries to the server and turns their replies into
 * values that screens can observe. Each request method builds a command, sends it through
 * RestRequestManager and returns a new MutableLiveData that receives the reply once the callback
 * runs. The extractor methods take a reply already received (door-open statistics or
 * face-recognition statistics) and post counts, totals or per-time series in fixed index orders.
 * getAllCommunities builds a selection list from the address and community caches. No mutable
 * state is shared between calls: each call creates and returns its own LiveData, so callers must
 * observe the returned instance.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics;

import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.AclinkQueryLogCommand;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand;
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticRequest;
import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticResponse;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeRequest;
import com.taltevo.rest.aclink.CommunityDoorAccessPrivilegeType;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO;
import com.taltevo.aclink.rest.aclink.DoorStatisticDTO;
import com.taltevo.rest.aclink.FaceRecRecordCommand;
import com.taltevo.aclink.rest.aclink.FaceRecRecordRequest;
import com.taltevo.rest.aclink.FaceRecStaticCommand;
import com.taltevo.rest.aclink.FaceRecStaticDTO;
import com.taltevo.aclink.rest.aclink.FaceRecStaticRequest;
import com.taltevo.rest.aclink.FaceRecStaticResponse;
import com.taltevo.aclink.rest.aclink.GetDoorOpenRecordRequest;
import com.taltevo.aclink.rest.aclink.GetDoorOpenStatisticsRestResponse;
import com.taltevo.aclink.rest.aclink.GetFaceRecStatisticsRestResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessGroupCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessGroupRequest;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;
import com.taltevo.android.vendor.module.aclink.main.common.model.AccessCategory;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Stateless singleton: no fields hold data between calls, so results travel only through the
 * returned LiveData objects and any caller may use INSTANCE from anywhere.
 */
public final class DataRepository {
    public static final DataRepository INSTANCE = new DataRepository();

    /**
     * Sends the caller's command unchanged. The LiveData receives either the server reply or, on a
     * transport error, a plain RestResponseBase carrying only the error code and description.
     * Observers should therefore check the error code and type rather than expect a statistics
     * subclass every time.
     */
    public final MutableLiveData<RestResponseBase> appDoorOpenStatic(Context context, AppDoorOpenStaticCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");

        MutableLiveData<RestResponseBase> data = new MutableLiveData<>();

        RestRequestBase request = new AppDoorOpenStaticRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                Intrinsics.checkParameterIsNotNull(restRequestBase, "request");
                Intrinsics.checkParameterIsNotNull(restResponseBase, "response");

                // postValue may be called from any thread and hands the value to observers on the
                // main thread; each callback posts only once, so no value is overwritten before
                // delivery.
                data.postValue(restResponseBase);

                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(restRequestBase, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                // A synthetic response keeps one value type for success and failure, so one
                // observer can handle both; the instanceof checks in the extractor methods reject
                // it and fall back to their defaults.
                RestResponseBase restResponseBase = new RestResponseBase();
                restResponseBase.setErrorCode(errorCode);
                restResponseBase.setErrorDescription(errDesc);
                data.postValue(restResponseBase);

                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                Intrinsics.checkParameterIsNotNull(restRequestBase, "request");
                Intrinsics.checkParameterIsNotNull(restState, "state");
            }
        });
        // The request object returned by call() is queued with this singleton passed as the second
        // argument, the same object for every request this repository makes.
        RestRequestManager.addRequest(request.call(), this);

        return data;
    }

    /**
     * Asks whether the current organization holds AUTH privilege for the given app. Owner id and
     * organization id are both taken from WorkbenchHelper.getOrgId(), and the owner type is fixed
     * to enterprise, so the check always runs against the active workbench organization. Success
     * and error are posted exactly as in appDoorOpenStatic.
     */
    public final MutableLiveData<RestResponseBase> checkAclinkPrivilege(Context context, long appId) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        MutableLiveData<RestResponseBase> data = new MutableLiveData<>();

        CheckAclinkPrivilegeCommand cmd = new CheckAclinkPrivilegeCommand();
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        cmd.setPrivilegeType(CommunityDoorAccessPrivilegeType.AUTH.getCode());
        cmd.setAppId(appId);
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());

        RestRequestBase request = new CheckAclinkPrivilegeRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                Intrinsics.checkParameterIsNotNull(restRequestBase, "request");
                Intrinsics.checkParameterIsNotNull(restResponseBase, "response");

                data.postValue(restResponseBase);

                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(restRequestBase, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                RestResponseBase restResponseBase = new RestResponseBase();
                restResponseBase.setErrorCode(errorCode);
                restResponseBase.setErrorDescription(errDesc);
                data.postValue(restResponseBase);

                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                Intrinsics.checkParameterIsNotNull(restRequestBase, "request");
                Intrinsics.checkParameterIsNotNull(restState, "state");
            }
        });
        RestRequestManager.addRequest(request.call(), this);

        return data;
    }

    /**
     * Builds the owner choices for the filters. Cached addresses come first and are marked
     * enterprise; cached communities follow in pinyin order and are marked community. Null entries
     * are skipped, and empty or missing caches give an empty list, never null. Each ChooseModel
     * carries the owner type code in its data, so a picked item supplies both ownerId and
     * ownerType for the request methods below.
     */
    public final List<ChooseModel> getAllCommunities(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        // Collects both sources into one list first, so the order of the result is addresses then
        // communities.
        ArrayList<AccessCategory> categories = new ArrayList<>();

        List<AddressModel> addressModelList = AddressCache.getAll(context);
        if (CollectionUtils.isNotEmpty(addressModelList)) {
            for (AddressModel addressModel : addressModelList) {
                if(addressModel != null){
                    AccessCategory category = new AccessCategory();
                    category.setId(addressModel.getId());
                    category.setName(addressModel.getDisplayName());
                    category.setOwnerType(AclinkValueOwnerType.ENTERPRISE.getCode());
                    categories.add(category);
                }
            }
        }

        List<CommunityModel> communityModuleList = CommunityCache.getAllOrderByPinyin(context);
        if (CollectionUtils.isNotEmpty(communityModuleList)) {
            for (CommunityModel communityModel : communityModuleList) {
                if (communityModel != null) {
                    AccessCategory category = new AccessCategory();
                    category.setId(communityModel.getId());
                    category.setName(communityModel.getName());
                    category.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
                    categories.add(category);
                }
            }
        }

        // Second pass copies id, name and owner type into ChooseModel; for example an address with
        // id 7 becomes a ChooseModel with id 7 and data set to the enterprise code.
        ArrayList<ChooseModel> chooseModels = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(categories)){
            for(AccessCategory category : categories){
                ChooseModel chooseModel = new ChooseModel();
                chooseModel.setId(category.getId());
                chooseModel.setName(category.getName());
                chooseModel.setData(category.getOwnerType());

                chooseModels.add(chooseModel);
            }
        }

        return chooseModels;
    }

    /**
     * Reads the permanent and temporary open totals from a door-open statistics reply into a
     * two-element array: index 0 is permanent, 1 is temporary. If the reply is of another type or
     * lacks its event data, nothing is posted and observers are never called. The elements are
     * copied as returned and may be null, unlike getOpenDoorMethodCount, which replaces nulls with
     * zero.
     */
    public final MutableLiveData<Long[]> getAuthTotal(RestResponseBase response) {
        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<Long[]> data = new MutableLiveData<>();

        if (response instanceof GetDoorOpenStatisticsRestResponse
                && ((GetDoorOpenStatisticsRestResponse) response).getResponse() != null
                && ((GetDoorOpenStatisticsRestResponse) response).getResponse().getDataByEvent() != null) {
            GetDoorOpenStatisticsRestResponse rsp = (GetDoorOpenStatisticsRestResponse) response;
            DoorStatisticDTO dto = rsp.getResponse().getDataByEvent();

            Long[] authTotals = new Long[2];
            authTotals[0] = dto.getPermOpenTotal();
            authTotals[1] = dto.getTempOpenTotal();

            data.postValue(authTotals);
        }

        return data;
    }

    /**
     * Queries door-open records for one owner over the given time range. Start and end are always
     * set. Door, event type, auth type and page anchor are added only when non-null, and the
     * keyword only when Utils.isNullString rejects it, so null filters leave those command fields
     * unset. For example, a null doorId and a null mPageAnchor query every door from the first
     * page; passing an anchor fetches the next page.
     */
    public final MutableLiveData<RestResponseBase> getDoorOpenRecord(Context context, long ownerId, byte ownerType, Long doorId, Long eventType, Byte authType, long startTimeLong, long endTimeLong, String keyword, Long mPageAnchor) {

        Intrinsics.checkParameterIsNotNull(context, "context");

        MutableLiveData<RestResponseBase> data = new MutableLiveData<>();

        AclinkQueryLogCommand cmd = new AclinkQueryLogCommand();
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(ownerType);
        cmd.setStartTime(startTimeLong);
        cmd.setEndTime(endTimeLong);
        if (doorId != null) {
            cmd.setDoorId(doorId);
        }
        if (!Utils.isNullString(keyword)) {
            cmd.setKeyword(keyword);
        }
        if (eventType != null) {
            cmd.setEventType(eventType);
        }
        if (authType != null) {
            cmd.setAuthType(authType);
        }
        if (mPageAnchor != null) {
            cmd.setPageAnchor(mPageAnchor);
        }

        RestRequestBase request = new GetDoorOpenRecordRequest(context, cmd);
        // The reply is handled by a separate callback class given the same LiveData, so values
        // reach the caller through the returned object.
        request.setRestCallback(new DataRepositoryGetDoorOpenRecordClosure(data));
        RestRequestManager.addRequest(request.call(), this);


        return data;
    }

    /**
     * Posts the enter counts from a face-recognition statistics reply as a three-element array:
     * index 0 formal auth, 1 temporary auth, 2 no auth. When the reply is another type or has no
     * enter part, it posts three zeros instead, so observers always receive an array of length
     * three. Elements copied from the DTO are not null-checked.
     */
    public final MutableLiveData<Long[]> getEnterAuthTypeCount(RestResponseBase response) {

        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<Long[]> data = new MutableLiveData<>();

        if (response instanceof GetFaceRecStatisticsRestResponse
                && ((GetFaceRecStatisticsRestResponse) response).getResponse() != null
                && ((GetFaceRecStatisticsRestResponse) response).getResponse().getIn() != null) {
            GetFaceRecStatisticsRestResponse rsp = (GetFaceRecStatisticsRestResponse) response;
            FaceRecStaticDTO dto = rsp.getResponse().getIn();

            Long[] authTotals = new Long[3];
            authTotals[0] = dto.getFormalAuthTotal();
            authTotals[1] = dto.getTempAuthTotal();
            authTotals[2] = dto.getNoAuthTotal();

            data.postValue(authTotals);
        } else {
            Long[] authTotals = new Long[3];
            authTotals[0] = 0L;
            authTotals[1] = 0L;
            authTotals[2] = 0L;

            data.postValue(authTotals);
        }

        return data;
    }

    /**
     * Posts per-time series for entries keyed 0 formal, 1 temporary and 2 no auth, matching the
     * indices of getEnterAuthTypeCount so a chart can pair each count with its series. The lists
     * are stored as returned and may be null. Without an enter part nothing is posted.
     */
    public final MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getEnterDataByTime(RestResponseBase response) {

        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> data = new MutableLiveData<>();

        if (response instanceof GetFaceRecStatisticsRestResponse
                && ((GetFaceRecStatisticsRestResponse) response).getResponse() != null
                && ((GetFaceRecStatisticsRestResponse) response).getResponse().getIn() != null) {

            GetFaceRecStatisticsRestResponse rsp = (GetFaceRecStatisticsRestResponse) response;

            SparseArray<List<DoorStatisticByTimeDTO>> array = new SparseArray<>(3);

            FaceRecStaticDTO inResponse = rsp.getResponse().getIn();
            List<DoorStatisticByTimeDTO> formalAuthDataByTime = inResponse.getFormalAuthDataByTime();
            List<DoorStatisticByTimeDTO> tempAuthDataByTime = inResponse.getTempAuthDataByTime();
            List<DoorStatisticByTimeDTO> noAuthDataByTime = inResponse.getNoAuthDataByTime();
            array.put(0, formalAuthDataByTime);
            array.put(1, tempAuthDataByTime);
            array.put(2, noAuthDataByTime);

            data.postValue(array);
        }

        return data;
    }

    /**
     * Posts the enter total from the reply, or 0L when the reply has another type or no enter
     * part, so observers always get a value.
     */
    public final MutableLiveData<Long> getEnterTotal(RestResponseBase response) {

        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<Long> data = new MutableLiveData<>();

        if (response instanceof GetFaceRecStatisticsRestResponse
                && ((GetFaceRecStatisticsRestResponse) response).getResponse() != null
                && ((GetFaceRecStatisticsRestResponse) response).getResponse().getIn() != null) {
            GetFaceRecStatisticsRestResponse rsp = (GetFaceRecStatisticsRestResponse) response;
            FaceRecStaticDTO inResponse = rsp.getResponse().getIn();
            data.postValue(inResponse.getTotal());
        } else {
            data.postValue(0L);
        }

        return data;
    }

    /**
     * Queries face-recognition records with the same optional-filter pattern as getDoorOpenRecord:
     * door, auth type, keyword and page anchor are set only when present. Start time, end time and
     * enterStatus are always sent, so the caller must pick an entry direction for every query.
     */
    public final MutableLiveData<RestResponseBase> getFaceRecRecord(Context context, long ownerId, byte ownerType, Long doorId, Byte authType, long startTimeLong, long endTimeLong, byte enterStatus, String keyword, Long mPageAnchor) {

        Intrinsics.checkParameterIsNotNull(context, "context");

        MutableLiveData<RestResponseBase> data = new MutableLiveData<>();

        FaceRecRecordCommand cmd = new FaceRecRecordCommand();
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(ownerType);
        if (doorId != null) {
            cmd.setDoorId(doorId);
        }
        if (authType != null) {
            cmd.setAuthType(authType);
        }
        cmd.setStartTime(startTimeLong);
        cmd.setEndTime(endTimeLong);
        cmd.setEnterStatus(enterStatus);
        if (!Utils.isNullString(keyword)) {
            cmd.setKeyword(keyword);
        }
        if (mPageAnchor != null) {
            cmd.setPageAnchor(mPageAnchor);
        }

        RestRequestBase request = new FaceRecRecordRequest(context, cmd);
        request.setRestCallback(new DataRepositoryGetFaceRecRecordClosure(data));
        RestRequestManager.addRequest(request.call(), this);


        return data;
    }

    /**
     * Sends face-recognition statistics queries. The posted reply is the input for the enter and
     * leave extractor methods, which check that it is a GetFaceRecStatisticsRestResponse before
     * reading it.
     */
    public final MutableLiveData<RestResponseBase> getFaceRecStatistics(Context context, FaceRecStaticCommand cmd) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");

        MutableLiveData<RestResponseBase> data = new MutableLiveData<>();

        RestRequestBase request = new FaceRecStaticRequest(context, cmd);
        request.setRestCallback(new DataRepositoryGetFaceRecStatisticsClosure(data));
        RestRequestManager.addRequest(request.call(), this);

        return data;
    }

    /**
     * Leave counterpart of getEnterAuthTypeCount, reading the out part. It has the same index
     * order and the same three-zero fallback, so the enter and leave charts share one layout.
     */
    public final MutableLiveData<Long[]> getLeaveAuthTypeCount(RestResponseBase response) {

        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<Long[]> data = new MutableLiveData<>();

        if (response instanceof GetFaceRecStatisticsRestResponse
                && ((GetFaceRecStatisticsRestResponse) response).getResponse() != null
                && ((GetFaceRecStatisticsRestResponse) response).getResponse().getOut() != null) {
            GetFaceRecStatisticsRestResponse rsp = (GetFaceRecStatisticsRestResponse) response;
            FaceRecStaticDTO dto = rsp.getResponse().getOut();

            Long[] authTotals = new Long[3];
            authTotals[0] = dto.getFormalAuthTotal();
            authTotals[1] = dto.getTempAuthTotal();
            authTotals[2] = dto.getNoAuthTotal();

            data.postValue(authTotals);
        } else {
            Long[] authTotals = new Long[3];
            authTotals[0] = 0L;
            authTotals[1] = 0L;
            authTotals[2] = 0L;

            data.postValue(authTotals);
        }

        return data;
    }

    /**
     * Leave counterpart of getEnterDataByTime, reading the out part of the reply; the local named
     * inResponse holds that out data. Keys are 0 formal, 1 temporary, 2 no auth, and nothing is
     * posted when the out part is missing.
     */
    public final MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getLeaveDataByTime(RestResponseBase response) {

        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> data = new MutableLiveData<>();

        if (response instanceof GetFaceRecStatisticsRestResponse
                && ((GetFaceRecStatisticsRestResponse) response).getResponse() != null
                && ((GetFaceRecStatisticsRestResponse) response).getResponse().getOut() != null) {

            GetFaceRecStatisticsRestResponse rsp = (GetFaceRecStatisticsRestResponse) response;

            SparseArray<List<DoorStatisticByTimeDTO>> array = new SparseArray<>(3);

            FaceRecStaticDTO inResponse = rsp.getResponse().getOut();
            List<DoorStatisticByTimeDTO> formalAuthDataByTime = inResponse.getFormalAuthDataByTime();
            List<DoorStatisticByTimeDTO> tempAuthDataByTime = inResponse.getTempAuthDataByTime();
            List<DoorStatisticByTimeDTO> noAuthDataByTime = inResponse.getNoAuthDataByTime();
            array.put(0, formalAuthDataByTime);
            array.put(1, tempAuthDataByTime);
            array.put(2, noAuthDataByTime);

            data.postValue(array);
        }

        return data;
    }

    /**
     * Posts the leave total, or 0L when the reply has another type or no out part.
     */
    public final MutableLiveData<Long> getLeaveTotal(RestResponseBase response) {

        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<Long> data = new MutableLiveData<>();

        if (response instanceof GetFaceRecStatisticsRestResponse
                && ((GetFaceRecStatisticsRestResponse) response).getResponse() != null
                && ((GetFaceRecStatisticsRestResponse) response).getResponse().getOut() != null) {
            GetFaceRecStatisticsRestResponse rsp = (GetFaceRecStatisticsRestResponse) response;
            FaceRecStaticDTO inResponse = rsp.getResponse().getOut();
            data.postValue(inResponse.getTotal());
        } else {
            data.postValue(0L);
        }

        return data;
    }

    /**
     * Posts the formal series under key 0 and the temporary series under key 1. Unlike the other
     * door-open extractors it needs only a non-null inner response, not event data, so it can post
     * a SparseArray whose lists are null.
     */
    public final MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> getOpenDoorDataByTime(RestResponseBase response) {

        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<SparseArray<List<DoorStatisticByTimeDTO>>> data = new MutableLiveData<>();

        if (response instanceof GetDoorOpenStatisticsRestResponse
                && ((GetDoorOpenStatisticsRestResponse) response).getResponse() != null) {
            GetDoorOpenStatisticsRestResponse rsp = (GetDoorOpenStatisticsRestResponse) response;

            SparseArray<List<DoorStatisticByTimeDTO>> array = new SparseArray<>(2);
            List<DoorStatisticByTimeDTO> formalOpenDataByTime = rsp.getResponse().getFormalDataByTime();
            List<DoorStatisticByTimeDTO> tempOpenDataByTime = rsp.getResponse().getTempDataByTime();
            array.put(0, formalOpenDataByTime);
            array.put(1, tempOpenDataByTime);

            data.postValue(array);
        }

        return data;
    }

    /**
     * Posts counts per opening method in a fixed order: 0 bluetooth, 1 remote, 2 QR, 3 face, 4
     * code. Each null count becomes 0L; for example, bluetooth 12 with every other count null
     * posts [12, 0, 0, 0, 0]. Nothing is posted if the reply has another type or lacks event data.
     */
    public final MutableLiveData<Long[]> getOpenDoorMethodCount(RestResponseBase response) {

        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<Long[]> data = new MutableLiveData<>();

        if (response instanceof GetDoorOpenStatisticsRestResponse
                && ((GetDoorOpenStatisticsRestResponse) response).getResponse() != null
                && ((GetDoorOpenStatisticsRestResponse) response).getResponse().getDataByEvent() != null) {
            GetDoorOpenStatisticsRestResponse rsp = (GetDoorOpenStatisticsRestResponse) response;
            DoorStatisticDTO dto = rsp.getResponse().getDataByEvent();

            Long[] methodCounts = new Long[5];
            methodCounts[0] = dto.getBluetoothTotal() != null ? dto.getBluetoothTotal() : 0L;
            methodCounts[1] = dto.getRemoteTotal() != null ? dto.getRemoteTotal() : 0L;
            methodCounts[2] = dto.getQrTotal() != null ? dto.getQrTotal() : 0L;
            methodCounts[3] = dto.getFaceTotal() != null ? dto.getFaceTotal() : 0L;
            methodCounts[4] = dto.getCodeTotal() != null ? dto.getCodeTotal() : 0L;

            data.postValue(methodCounts);
        }

        return data;
    }

    /**
     * Posts the overall open total from the event data, or 0L when the reply has another type or
     * lacks event data, so observers always get a value. The total itself is posted as returned,
     * without a null check.
     */
    public final MutableLiveData<Long> getTotal(RestResponseBase response) {

        Intrinsics.checkParameterIsNotNull(response, "response");

        MutableLiveData<Long> data = new MutableLiveData<>();;

        if (response instanceof GetDoorOpenStatisticsRestResponse
                && ((GetDoorOpenStatisticsRestResponse) response).getResponse() != null
                && ((GetDoorOpenStatisticsRestResponse) response).getResponse().getDataByEvent() != null) {
            GetDoorOpenStatisticsRestResponse rsp = (GetDoorOpenStatisticsRestResponse) response;
            DoorStatisticDTO dto = rsp.getResponse().getDataByEvent();
            data.postValue(dto.getOpenTotal());
        } else {
            data.postValue(0L);
        }

        return data;
    }

    /**
     * Lists the door access groups of one owner, usually the id and owner type taken from a
     * ChooseModel of getAllCommunities. The reply reaches the caller through the returned LiveData
     * via the separate callback class.
     */
    public final MutableLiveData<RestResponseBase> listDoorAccessGroup(Context context, long ownerId, byte ownerType) {

        Intrinsics.checkParameterIsNotNull(context, "context");

        MutableLiveData<RestResponseBase> data = new MutableLiveData<>();

        ListDoorAccessGroupCommand cmd = new ListDoorAccessGroupCommand();
        cmd.setOwnerId(ownerId);
        cmd.setOwnerType(ownerType);

        RestRequestBase request = new ListDoorAccessGroupRequest(context, cmd);
        request.setRestCallback(new DataRepositoryListDoorAccessGroupClosure(data));
        RestRequestManager.addRequest(request.call(), this);

        return data;
    }
}
