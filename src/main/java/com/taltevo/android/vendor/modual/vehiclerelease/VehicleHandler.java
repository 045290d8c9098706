/*
 * Wraps the vehicle-release REST calls for an Activity. Each public method builds a command, wraps
 * it in a request tagged with one of the id constants, registers this object as its callback and
 * submits it with call. Responses return through the RestCallback methods and are forwarded to
 * onComplete, onError and the abstract onStateChanged, which subclasses use to react; the request
 * id tells them which call finished.
 */
package com.taltevo.android.vendor.modual.vehiclerelease;

import android.app.Activity;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.module.ListUserRelatedCategoryProjectByModuleIdRequest;
import com.taltevo.android.rest.techpark.park.ListParkingLotsRequest;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.CheckAuthorityRequest;
import com.taltevo.android.vendor.modual.vehiclerelease.rest.CreateClearanceLogRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityFetchType;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;
import com.taltevo.rest.parking.ListParkingLotsCommand;
import com.taltevo.rest.parking.clearance.CheckAuthorityCommand;
import com.taltevo.rest.parking.clearance.CreateClearanceLogCommand;

public abstract class VehicleHandler extends RequestHandler implements RestCallback {

    /**
     * Ids set on each request so the callbacks can tell the calls apart; the five values are
     * distinct and must stay so.
     */
    public static final int LIST_USER_ORGANIZATIONS_REQUEST_ID = 3;
    public static final int CHECK_AUTHORITY_REQUEST_ID = 4;
    public static final int LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID = 5;
    public static final int REQUEST_LIST_PARKING_LOTS = 2;
    public static final int REQUEST_NEW_TASK = 1;
    /**
     * The Activity passed in is used to build each request.
     */
    private final Activity mContext;

    public VehicleHandler(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * The namespace string is sent as the owner type and organizationId as the owner id.
     */
    public void listParkingLots(String namespace, Long organizationId) {
        ListParkingLotsCommand cmd = new ListParkingLotsCommand();
        cmd.setOwnerType(namespace);
        cmd.setOwnerId(organizationId);

        ListParkingLotsRequest listParkingLotsRequest = new ListParkingLotsRequest(mContext, cmd);
        listParkingLotsRequest.setId(REQUEST_LIST_PARKING_LOTS);
        listParkingLotsRequest.setRestCallback(this);
        call(listParkingLotsRequest.call());
    }

    /**
     * Parameters are remapped: organizationId becomes the parking lot id, namespaceId the
     * community id, and id the organization id, but only when non-zero; for example, id 0 leaves
     * the organization unset.
     */
    public void createNewTask(long organizationId, Long namespaceId, String plateNumber, long time, String remark, long id) {
        CreateClearanceLogCommand cmd = new CreateClearanceLogCommand();
        if (id != 0) {
            cmd.setOrganizationId(id);
        }
        cmd.setCommunityId(namespaceId);
        cmd.setParkingLotId(organizationId);
        cmd.setPlateNumber(plateNumber);
        cmd.setClearanceTime(time);
        cmd.setRemarks(remark);
        CreateClearanceLogRequest crateNewTaskRequest = new CreateClearanceLogRequest(mContext, cmd);
        crateNewTaskRequest.setId(REQUEST_NEW_TASK);
        crateNewTaskRequest.setRestCallback(this);
        call(crateNewTaskRequest.call());
    }

    /**
     * A zero organizationId or appId leaves that field unset; the user id comes from
     * LocalPreferences, and the fetch type is limited to ONLY_COMMUNITY.
     */
    public void selectProject(long organizationId, long appId) {
        ListUserRelatedProjectByModuleCommand cmd = new ListUserRelatedProjectByModuleCommand();
        cmd.setOwnerType("");
        cmd.setOwnerId(null);
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        if (appId != 0) {
            cmd.setAppId(appId);
        }
        cmd.setUserId(LocalPreferences.getUid(mContext));
        cmd.setCommunityFetchType(CommunityFetchType.ONLY_COMMUNITY.getCode());
        ListUserRelatedCategoryProjectByModuleIdRequest request = new ListUserRelatedCategoryProjectByModuleIdRequest(mContext, cmd);
        request.setRestCallback(this);
        request.setId((LIST_USER_RELATED_CATEGORY_PROJECT_BY_MODULE_ID_REQUEST_ID));
        call(request.call());
    }

    /**
     * id is sent as the community id, and the action type is always PARKING_CLEARANCE; a zero
     * organizationId or a null parkingLotId leaves that field unset.
     */
    public void checkAuthority(long organizationId, Long parkingLotId, long id) {
        CheckAuthorityCommand cmd = new CheckAuthorityCommand();
        if (organizationId != 0) {
            cmd.setOrganizationId(organizationId);
        }
        cmd.setCommunityId(id);
        cmd.setActionType(ActionType.PARKING_CLEARANCE.getCode());
        if (parkingLotId != null) {
            cmd.setParkingLotId(parkingLotId);
        }
        CheckAuthorityRequest request = new CheckAuthorityRequest(context, cmd);
        request.setId(CHECK_AUTHORITY_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Unlike completion, the subclass's onError result decides whether the error counts as
        // handled.
        return onError(request, errorCode, errorMessage);
    }

    /**
     * Lets subclasses follow each request's state changes, for example to show or hide progress.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }
}
