/*
 * Builds each monitor command and fills its owner from the stashed owner type. It then tags the
 * command with one of the id constants and sends it through call, with this object as the
 * callback. The three RestCallback methods route every state change, result and error to
 * onStateChanged, onComplete and onError, so a subclass handles all monitor responses in one place
 * by branching on the request id. The owner helpers read the stash on every call, so a changed
 * owner type applies to the next request without rebuilding the handler.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import android.app.Activity;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessOwnerType;
import com.taltevo.aclink.rest.aclink.ListExceptionWarningCommand;
import com.taltevo.aclink.rest.aclink.ListLocalCamerasCommand;
import com.taltevo.aclink.rest.aclink.monitor.CheckMonitorPrivilegeRequest;
import com.taltevo.aclink.rest.aclink.monitor.ListCurrentVideoRequest;
import com.taltevo.aclink.rest.aclink.monitor.ListExceptionWarningRequest;
import com.taltevo.aclink.rest.aclink.monitor.ListLocalCamerasRequest;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListCurrentVideoCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the monitors' requests and hands every result back to the subclass, which tells them
 * apart by request id: 0 the camera's current video, 1 the exception warnings, 3 the local
 * cameras, 4 the privilege check. The owner is the one stashed as "monitor_owner_type".
 */
public abstract class MonitorHandler extends RequestHandler implements RestCallback {

    public static final int LIST_CURRENT_VIDEO = 0;
    public static final int LIST_EXCEPTION_WARNING = 1;
    public static final int LIST_LOCAL_CAMERAS = 3;
    public static final int CHECK_MONITOR_PRIVILEGE = 4;

    /**
     * The activity that every request here is built with.
     */
    public final Activity mContext;

    public MonitorHandler(Activity context) {
        super(context);
        mContext = context;
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The result always counts as handled: true is returned whatever onComplete does.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        return onError(request, errorCode, errorMessage);
    }

    private void send(RestRequestBase request, int id) {
        // The id is set before sending so the callbacks can tell this response apart from the
        // other kinds sharing the same handler.
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }

    /** The stashed owner: the organization for an enterprise, the current community for a community. */
    private static Long ownerId() {
        // An owner type that is neither enterprise nor community yields a null id, and ownerType
        // then yields null too, so both stay unset together.
        int ownerType = Stash.getInt("monitor_owner_type");
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) return WorkbenchHelper.getOrgId();
        if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) return CommunityHelper.getCommunityId();
        return null;
    }

    private static Byte ownerType() {
        int ownerType = Stash.getInt("monitor_owner_type");
        // Maps the stored AclinkValueOwnerType code to the matching DoorAccessOwnerType code,
        // which is the code the commands carry.
        if (ownerType == AclinkValueOwnerType.ENTERPRISE.getCode()) return DoorAccessOwnerType.ENTERPRISE.getCode();
        if (ownerType == AclinkValueOwnerType.COMMUNITY.getCode()) return DoorAccessOwnerType.COMMUNITY.getCode();
        return null;
    }

    public void checkMonitorPrivilege(long appId, String privilegeType) {
        CheckAclinkPrivilegeCommand cmd = new CheckAclinkPrivilegeCommand();
        cmd.setOwnerId(ownerId());
        cmd.setOwnerType(ownerType());
        // An app id of 0 is treated as none and left off the command.
        if (appId != 0L) {
            cmd.setAppId(appId);
        }
        // The organization id is set whatever the owner type, even for a community owner.
        cmd.setOrganizationId(WorkbenchHelper.getOrgId());
        cmd.setPrivilegeType(privilegeType);
        send(new CheckMonitorPrivilegeRequest(mContext, cmd), CHECK_MONITOR_PRIVILEGE);
    }

    public void listLocalCameras() {
        send(new ListLocalCamerasRequest(mContext, new ListLocalCamerasCommand()), LIST_LOCAL_CAMERAS);
    }

    /** An empty camera list asks for every camera; a null type or period leaves that filter out. */
    public void listExceptionWarning(List<Long> cameraIds, Byte type, Byte periodType, Long pageAnchor) {
        ListExceptionWarningCommand cmd = new ListExceptionWarningCommand();
        cmd.setOwnerId(ownerId());
        cmd.setOwnerType(ownerType());
        if (cameraIds != null && !cameraIds.isEmpty()) {
            // A copy is stored, so later changes to the caller's list do not alter the command.
            cmd.setCameraId(new ArrayList<>(cameraIds));
        }
        cmd.setType(type);
        cmd.setPeriodType(periodType);
        cmd.setPageAnchor(pageAnchor);
        send(new ListExceptionWarningRequest(mContext, cmd), LIST_EXCEPTION_WARNING);
    }

    public void listCurrentVideo(String keyword, Long cameraId, Byte status) {
        ListCurrentVideoCommand cmd = new ListCurrentVideoCommand();
        cmd.setOwnerId(ownerId());
        cmd.setOwnerType(ownerType());
        // A keyword that Utils.isNullString rejects is left off the command. The camera id and
        // status are set as given, null included.
        if (!Utils.isNullString(keyword)) {
            cmd.setKeyWord(keyword);
        }
        cmd.setCameraId(cameraId);
        cmd.setStatus(status);
        send(new ListCurrentVideoRequest(mContext, cmd), LIST_CURRENT_VIDEO);
    }
}
