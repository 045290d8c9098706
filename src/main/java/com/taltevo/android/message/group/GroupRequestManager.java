/*
 * Static helpers that each build one group or notification command, wrap it in its request, tag it
 * with an id from IGroupRequest and run it through the given activity. Replies go to the passed
 * RestCallback, which tells the calls apart by restRequestBase.getId(), so one callback can serve
 * several of them. Nothing here waits for replies or keeps state.
 */
package com.taltevo.android.message.group;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.DeleteByIdRequest;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.rest.group.LeaveRequest;
import com.taltevo.android.rest.group.QuitAndTransferPrivilegeRequest;
import com.taltevo.android.rest.group.UpdateGroupMemberRequest;
import com.taltevo.android.rest.group.UpdateRequest;
import com.taltevo.android.rest.user.GetUserNotificationSettingRequest;
import com.taltevo.android.rest.user.UpdateUserNotificationSettingRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.group.DeleteGroupByIdCommand;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.LeaveGroupCommand;
import com.taltevo.rest.group.QuitAndTransferPrivilegeCommand;
import com.taltevo.rest.group.UpdateGroupCommand;
import com.taltevo.rest.group.UpdateGroupMemberCommand;
import com.taltevo.rest.user.GetUserNotificationSettingCommand;
import com.taltevo.rest.user.UpdateUserNotificationSettingCommand;
import com.taltevo.rest.user.UserMuteNotificationFlag;

/**
 * Implements IGroupRequest only so that its id constants can be used without qualification.
 */
public class GroupRequestManager implements IGroupRequest {

    /**
     * The current user's id from preferences is sent along with the group id.
     */
    public static void getGroupInfo(BaseFragmentActivity activity, RestCallback callback, Long groupId) {
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);

        long uid = LocalPreferences.getUid(TaltevoApp.getContext());
        cmd.setUserId(uid);

        GetRequest request = new GetRequest(activity, cmd);
        request.setId(REST_ID_GET_GROUP_INFO);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    /**
     * The caller's command is sent unchanged; only the request id and callback are added.
     */
    public static void uploadGroupInfo(BaseFragmentActivity activity, RestCallback callback, UpdateGroupCommand cmd) {
        UpdateRequest request = new UpdateRequest(activity, cmd);
        request.setId(REST_ID_UPDATE_GROUP_INFO);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void updateGroupMember(BaseFragmentActivity activity, RestCallback callback, UpdateGroupMemberCommand cmd) {
        UpdateGroupMemberRequest request = new UpdateGroupMemberRequest(activity, cmd);
        request.setId(REST_ID_UPDATE_MEMBER_INFO);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    /**
     * A null group sends group id 0 rather than failing; leaveGroup and dissolveGroup do the same.
     */
    public static void quitAndTransferPrivilege(BaseFragmentActivity activity, RestCallback callback, GroupDTO group) {
        QuitAndTransferPrivilegeCommand cmd = new QuitAndTransferPrivilegeCommand();
        cmd.setGroupId(group == null ? 0L : group.getId());

        QuitAndTransferPrivilegeRequest request = new QuitAndTransferPrivilegeRequest(activity, cmd);
        request.setId(REST_ID_QUIT_AND_TRANSFER_PRIVILEGE);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void leaveGroup(BaseFragmentActivity activity, RestCallback callback, GroupDTO group) {
        LeaveGroupCommand cmd = new LeaveGroupCommand();
        cmd.setGroupId(group == null ? 0L : group.getId());

        // The leave request also receives the group object, and it is tagged REST_ID_DELETE_GROUP,
        // so callbacks must check that id to find leave results.
        LeaveRequest request = new LeaveRequest(activity, cmd, group);
        request.setId(REST_ID_DELETE_GROUP);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void dissolveGroup(BaseFragmentActivity activity, RestCallback callback, GroupDTO group) {
        DeleteGroupByIdCommand cmd = new DeleteGroupByIdCommand();
        cmd.setGroupId(group == null ? 0L : group.getId());

        // Dissolving uses its own delete request and REST_ID_DISSOLVE_GROUP, which keeps it apart
        // from leaving.
        DeleteByIdRequest request = new DeleteByIdRequest(activity, cmd);
        request.setId(REST_ID_DISSOLVE_GROUP);
        request.setRestCallback(callback);
        activity.executeRequest(request.call());
    }

    public static void getNotificationSetting(BaseFragmentActivity activity, RestCallback callback, Long groupId) {
        GetUserNotificationSettingCommand cmd = new GetUserNotificationSettingCommand();
        cmd.setTargetId(groupId);
        // The setting is looked up by the group id with the GROUP entity type as target.
        cmd.setTargetType(EntityType.GROUP.getCode());
        GetUserNotificationSettingRequest request = new GetUserNotificationSettingRequest(activity, cmd);
        request.setRestCallback(callback);
        request.setId(REST_ID_GET_NOTIFICATION_SETTING);
        GsonRequest gsonRequest = request.call();
        // setIgnoreHistory(true) is applied only to this request; when call() returns null, null
        // is passed on unchanged.
        activity.executeRequest(gsonRequest == null ? null : gsonRequest.setIgnoreHistory(true));
    }

    public static void updateNotificationSetting(BaseFragmentActivity activity, RestCallback callback, Long groupId, boolean noDisturbFlag) {
        UpdateUserNotificationSettingCommand cmd = new UpdateUserNotificationSettingCommand();
        // true maps to MUTE and false to NONE.
        cmd.setMuteFlag(noDisturbFlag ? UserMuteNotificationFlag.MUTE.getCode() : UserMuteNotificationFlag.NONE.getCode());
        cmd.setTargetId(groupId);
        cmd.setTargetType(EntityType.GROUP.getCode());
        UpdateUserNotificationSettingRequest request = new UpdateUserNotificationSettingRequest(activity, cmd);
        request.setRestCallback(callback);
        request.setId(REST_ID_UPDATE_NOTIFICATION_SETTING);
        activity.executeRequest(request.call());
    }



}
