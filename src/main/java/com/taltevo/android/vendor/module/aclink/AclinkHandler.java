/*
 * Base for Activity-bound handlers that call the access-control REST endpoints. Each public
 * request method fills a command where one is needed, tags the request with an id from Constant,
 * registers this handler as its RestCallback and hands request.call() to the inherited call.
 * Replies come back through the three RestCallback methods. These forward to the abstract
 * onStateChanged and to the inherited onComplete and onError, so a subclass tells requests apart
 * by id. The ids used here, 1, 9, 8, 44, 1005, 1000 and 50, are all distinct.
 */
package com.taltevo.android.vendor.module.aclink;

import android.app.Activity;

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.CheckMgmtAuthRequest;
import com.taltevo.rest.aclink.CommunityDoorAccessPrivilegeType;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.GetActiveIntroUrlRequest;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessByGroupIdRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.android.vendor.modual.onecard.rest.ListUserAuthRequest;
import com.taltevo.aclink.rest.aclink.SetTopKeyListCommand;
import com.taltevo.aclink.rest.aclink.SetTopKeyListRequest;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public abstract class AclinkHandler extends RequestHandler implements RestCallback{
    /**
     * Kept as the Activity passed in, since each request and the UserCacheSupport lookup below are
     * built from it.
     */
    public final Activity mContext;
    public AclinkHandler(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * Subclasses receive every request state change here.
     */
    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Completion is always reported as handled by returning true, whatever onComplete does.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Unlike completion, the handled flag for an error is whatever onError returns.
        return onError(request, errorCode, errorMessage);
    }

    public void listUserAuth() {
        ListUserAuthRequest request = new ListUserAuthRequest(mContext);
        request.setId(Constant.LIST_USER_AUTH_REQUEST_ID);
        // Setting this handler as the callback is what routes the reply into onRestComplete or
        // onRestError above.
        request.setRestCallback(this);
        call(request.call());
    }

    public void listAesUserKeyByUser(String aesKeyStr) {
        ListAesUserKeyByUserCommand cmd = new ListAesUserKeyByUserCommand();
        cmd.setKeyword(aesKeyStr);
        ListAesUserKeyByUserRequest request = new ListAesUserKeyByUserRequest(mContext, cmd);
        request.setId(Constant.LIST_AES_USER_KEY_BY_USER_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void setTopKeyList(String authIdSortStr) {
        SetTopKeyListCommand cmd = new SetTopKeyListCommand();
        cmd.setAuthIdSortStr(authIdSortStr);
        // The namespace comes from the app-wide config and the user id from the cached current
        // user.
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setUserId(UserCacheSupport.get(mContext).getId());
        SetTopKeyListRequest request = new SetTopKeyListRequest(mContext, cmd);
        request.setId(Constant.SET_TOP_KEY_LIST_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void getActiveIntroUrl() {
        GetActiveIntroUrlRequest request = new GetActiveIntroUrlRequest(mContext);
        request.setId(Constant.GET_ACTIVE_INTRO_URL_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listDoorAccessByGroupId(Long groupId) {
        ListDoorAccessByGroupIdCommand cmd = new ListDoorAccessByGroupIdCommand();
        cmd.setGroupId(groupId);
        ListDoorAccessByGroupIdRequest request = new ListDoorAccessByGroupIdRequest(mContext, cmd);
        request.setId(Constant.LIST_DOOR_ACCESS_BY_GROUP_ID_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listFacialRecognitionPhotoByUser() {
        ListFacialRecognitionPhotoByUserRequest request = new ListFacialRecognitionPhotoByUserRequest(mContext);
        request.setId(Constant.LIST_FACIAL_RECOGNITION_PHOTO_BY_USER_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }

    public void checkAclinkPrivilege(Long appId) {
        CheckAclinkPrivilegeCommand cmd = new CheckAclinkPrivilegeCommand();
        cmd.setAppId(appId);
        // The workbench organization id fills both organizationId and ownerId, with ENTERPRISE as
        // owner type and AUTH as privilege type, and the command is sent as a
        // CheckMgmtAuthRequest.
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setOwnerId(WorkbenchHelper.getOrgId());
        cmd.setOwnerType(DoorAccessOwnerType.ENTERPRISE.getCode());
        cmd.setPrivilegeType(CommunityDoorAccessPrivilegeType.AUTH.getCode());
        CheckMgmtAuthRequest request = new CheckMgmtAuthRequest(mContext, cmd);
        request.setId(Constant.CHECK_ACLINK_PRIVILEGE_REQUEST_ID);
        request.setRestCallback(this);
        call(request.call());
    }
}
