/*
 * Fetches user, group-member, group, organization-contact and message-session details from the
 * server and stores each field as a tag_key/tag_value row through AssistInfoProvider, scoped to
 * this loader's sessionIdentifier. Each refresh method sends one command with a request id
 * constant and the shared requestTag. onRestComplete switches on that id to cast the response and
 * pick the matching save method. Each save method calls the listener once, and only if at least
 * one saveInfo call reported a change and destroy has not run. saveGroup can chain into
 * refreshGroupUserInfo, so one group refresh may lead to a second request and a second
 * notification.
 */
package com.taltevo.android.message.conversation;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.message.conversation.data.AssistInfo;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.RestConfigs;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.EntityType;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotRestResponse;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.group.GroupNameEmptyFlag;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.user.GetMessageSessionInfoCommand;
import com.taltevo.rest.user.GetMessageSessionInfoRestResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.user.rest.user.GetUserSnapshotInfoRestResponse;
import com.taltevo.rest.user.MessageSessionInfoDTO;
import com.taltevo.rest.user.UserInfo;

/**
 * 异步加载{@link AssistInfoProvider}获取实时数据
 * @see AssistInfoProvider
 * @see AssistInfo
 */
public class AssistInfoLoader implements RestCallback {

    public static final int SYSTEM = 2;

    /**
     * Request ids passed to executeCommand and read back through request.getId(); both callbacks
     * switch on them to choose the cast and handler, so the five values must stay distinct from
     * each other.
     */
    private static final int USER = 1;
    private static final int USER_IN_GROUP = 2;
    private static final int GROUP = 3;
    private static final int MESSAGE_SESSION = 4;
    private static final int ORGANIZATION_USER_INFO = 5;

    /** {@link AssistInfo#sessionIdentifier} */
    private String sessionIdentifier;

    /**
     * Taken from the application object in the constructor; every save method writes through it,
     * and its saveInfo result decides whether the listener fires.
     */
    private AssistInfoProvider assistInfoProvider;

    private OnAssistInfoListener listener;
    private Context context;
    /**
     * Set only by destroy. It stops new requests from most refresh methods and stops
     * notifyChanged, so a response that still arrives is saved but never reaches the listener.
     */
    private boolean isDestroy;



    public AssistInfoLoader(Context context, String sessionIdentifier) {
        this.context = context;
        this.sessionIdentifier = sessionIdentifier;
        this.assistInfoProvider = TaltevoApp.getUserMessageApp().getAssistInfoProvider();
    }

    public void setListener(OnAssistInfoListener listener) {
        this.listener = listener;
    }

    private void notifyChanged() {
        if (!isDestroy && listener != null) {
            listener.onChanged();
        }
    }

    // 与Activity生命周期保持一致
    public void destroy() {
        isDestroy = true;
        RestRequestManager.cancelAll(requestTag);
    }

    /**
     * One array instance per loader, passed as the tag of every request issued here and to
     * cancelAll in destroy, so destroy cancels this loader's requests by that tag.
     */
    private Byte[] requestTag = new Byte[1];

    /**
     * 加载用户信息
     */
    public void refreshUserInfo(Long uid, Long groupId) {
        if (isDestroy || uid == null) {
            return ;
        }

        // A null groupId asks for the user's global snapshot (id USER); otherwise it asks for the
        // member snapshot inside that group (id USER_IN_GROUP). Both save under the same user/name
        // and user/avatar keys.
        if (groupId == null) {
            // 全局唯一用户信息
            GetUserSnapshotInfoCommand cmd = new GetUserSnapshotInfoCommand();
            cmd.setUid(uid);
            RestConfigs.executeCommand(context, cmd, this, USER, requestTag);
        } else {
            // 组内的用户信息
            GetGroupMemberSnapshotCommand cmd = new GetGroupMemberSnapshotCommand();
            cmd.setGroupId(groupId);
            cmd.setMemberId(uid);
            RestConfigs.executeCommand(context, cmd, this, USER_IN_GROUP, requestTag);
        }
    }

    /**
     * 加载群组详情
     */
    public void refreshGroupInfo(Long groupId) {
        if (isDestroy || groupId == null) {
            return ;
        }

        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);
        // The requesting user is the uid stored in local preferences, not the uid of any
        // conversation partner.
        cmd.setUserId(LocalPreferences.getUid(TaltevoApp.getContext()));
        RestConfigs.executeCommand(context, cmd, this, GROUP, requestTag);
    }

    /**
     * 加载用户在机构信息
     */
    public void refreshGroupUserInfo(Long uid, Long groupId){
        if (isDestroy || uid == null || groupId == null) {
            return ;
        }

        GetContactInfoByUserIdCommand cmd = new GetContactInfoByUserIdCommand();
        cmd.setUserId(uid);
        cmd.setOrganizationId(groupId);
        RestConfigs.executeCommand(context, cmd, this, ORGANIZATION_USER_INFO, requestTag);
    }


    /**
     * 加载会话信息
     */
    public void refreshMessageSessionInfo(Long targetId, String targetType) {
        // Only a null targetId stops this request; targetType is checked later, in
        // saveMessageSessionInfo, before anything is stored.
        if (targetId == null) {
            return ;
        }

        GetMessageSessionInfoCommand cmd = new GetMessageSessionInfoCommand();
        cmd.setTargetId(targetId);
        cmd.setTargetType(targetType);
        RestConfigs.executeCommand(context, cmd, this, MESSAGE_SESSION, requestTag);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null response returns false and saves nothing; any non-null response returns true,
        // even when its id matches no case.
        if (response == null) {
            return false;
        }
        switch (request.getId()) {
            case USER:
                saveUser((GetUserSnapshotInfoRestResponse) response);
                break;
            case USER_IN_GROUP:
                saveUserInGroup((GetGroupMemberSnapshotRestResponse) response);
                break;
            case GROUP:
                saveGroup((GetRestResponse)response);
                break;
            case MESSAGE_SESSION:
                saveMessageSessionInfo(request, (GetMessageSessionInfoRestResponse)response);
                break;
            case ORGANIZATION_USER_INFO:
                // The command is passed along because the stored key is built from the requested
                // user id, not from a field of the response.
                saveOrganizationUserInfo((GetContactInfoByUserIdCommand)request.getCommand(), (UserGetContactInfoByUserIdRestResponse)response);
                break;
        }
        return true;
    }


    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case GROUP:
                // For a group request failing with code 10001, the group is removed from
                // GroupCacheSupport, and the listener fires only if that delete reports true;
                // other codes and other request ids are ignored.
                if (errorCode == 10001) {
                    GetGroupCommand cmd = (GetGroupCommand)request.getCommand();
                    if (cmd != null && cmd.getGroupId() != null) {
                        if(GroupCacheSupport.deleteByGroupId(TaltevoApp.getContext(), cmd.getGroupId())){
                            notifyChanged();
                        }
                    }
                }
                break;
        }
        // Every error returns true, whatever the request id or code.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request,
            com.taltevo.android.volley.vendor.RestRequestBase.RestState newState) {

    }

    /**
     * 保存群组里用户信息
     * @param response {@link GetGroupMemberSnapshotRestResponse}
     */
    private void saveUserInGroup(GetGroupMemberSnapshotRestResponse response) {
        if (response.getResponse() != null) {
            Long uid = response.getResponse().getMemberId();
            boolean dataChanged = false;
            // One AssistInfo is reused for both saves, with only tagKey and tagValue changing; for
            // example, memberId 42 gives the keys user/name/42 and user/avatar/42.
            AssistInfo assistInfo = new AssistInfo();
            assistInfo.sessionIdentifier = sessionIdentifier;
            /* 缓存name */
            assistInfo.tagKey = "user/name/" + uid;
            assistInfo.tagValue = response.getResponse().getMemberNickName();
            // The non-short-circuit |= makes both saveInfo calls run, so the avatar is stored even
            // when the name was unchanged, and one notification covers both.
            dataChanged |= assistInfoProvider.saveInfo(assistInfo);

            /* 缓存avatar */
            assistInfo.tagKey = "user/avatar/" + uid;
            assistInfo.tagValue = response.getResponse().getMemberAvatarUrl();
            dataChanged |= assistInfoProvider.saveInfo(assistInfo);
            if (dataChanged) {
                notifyChanged();
            }
        }
    }

    /**
     * 保存群组信息
     * @param response {@link GetRestResponse}
     */
    private void saveGroup(GetRestResponse response) {
        GroupDTO dto = response.getResponse();
        // A missing body or group id returns before the group cache or any row is touched.
        if(dto == null || dto.getId() == null){
            return ;
        }

        // The group cache is updated before the tag rows, and it is updated even when none of the
        // tag values change.
        GroupCacheSupport.update(TaltevoApp.getContext(), dto);

        boolean dataChanged = false;
        AssistInfo assistInfo = new AssistInfo();
        assistInfo.sessionIdentifier = sessionIdentifier;
        /* name */
        assistInfo.tagKey = "group/name/" + dto.getId();
        assistInfo.tagValue = dto.getName();
        dataChanged |= assistInfoProvider.saveInfo(assistInfo);

        /* alias */
        assistInfo.tagKey = "group/alias/" + dto.getId();
        assistInfo.tagValue = dto.getAlias();
        dataChanged |= assistInfoProvider.saveInfo(assistInfo);

        /* isNameEmptyBefore */
        assistInfo.tagKey = "group/nameempty/" + dto.getId();
        // Stored as the integer text of the flag byte; a null flag is written as the NO_EMPTY
        // code, so readers always get a number string.
        assistInfo.tagValue = String.valueOf(dto.getIsNameEmptyBefore() == null ? (int) GroupNameEmptyFlag.NO_EMPTY.getCode() : (int) dto.getIsNameEmptyBefore().byteValue());
        dataChanged |= assistInfoProvider.saveInfo(assistInfo);

        /* avatar */
        assistInfo.tagKey = "group/avatar/" + dto.getId();
        assistInfo.tagValue = dto.getAvatarUrl();
        dataChanged |= assistInfoProvider.saveInfo(assistInfo);
        if (dataChanged) {
            notifyChanged();
        }
         // For an enterprise group with an org id, this also fetches the current user's contact
         // info in that organization. Its result is saved later under the ORGANIZATION_USER_INFO
         // id and may notify a second time.
         if(dto.getOrgId() != null && dto.getDiscriminator() != null &&  dto.getDiscriminator().equals(GroupDiscriminator.ENTERPRISE.getCode())){
             refreshGroupUserInfo(LocalPreferences.getUid(TaltevoApp.getContext()), dto.getOrgId());
         }

    }

    /**
     * 保存用户信息
     * @param response {@link GetUserSnapshotInfoRestResponse}
     */
    private void saveUser(GetUserSnapshotInfoRestResponse response) {
        UserInfo info = response.getResponse();
        if (info != null) {
            boolean dataChanged = false;
            AssistInfo assistInfo = new AssistInfo();
            assistInfo.sessionIdentifier = sessionIdentifier;
            /* name */
            assistInfo.tagKey = "user/name/" + info.getId();
            assistInfo.tagValue = info.getNickName();
            dataChanged |= assistInfoProvider.saveInfo(assistInfo);

            /* avatar */
            assistInfo.tagKey = "user/avatar/" + info.getId();
            assistInfo.tagValue = info.getAvatarUrl();
            dataChanged |= assistInfoProvider.saveInfo(assistInfo);
            if (dataChanged) {
                notifyChanged();
            }
        }
    }

    /**
     * 保存会话信息
     * @param request {@link RestRequestBase#getCommand()}
     * @param response {@link GetMessageSessionInfoRestResponse}
     */
    private void saveMessageSessionInfo(RestRequestBase request, GetMessageSessionInfoRestResponse response) {
        // Target id and type come from the original command, because the response body does not
        // carry them and the keys are built from them.
        GetMessageSessionInfoCommand cmd = (GetMessageSessionInfoCommand)request.getCommand();
        MessageSessionInfoDTO dto = response.getResponse();
        if (dto != null) {
            boolean dataChanged = false;
            AssistInfo assistInfo = new AssistInfo();
            assistInfo.sessionIdentifier = sessionIdentifier;
            String targetType = cmd.getTargetType();
            // A null or empty target type returns before any save. A type other than USER or GROUP
            // saves nothing, and dataChanged stays false.
            if(Utils.isNullString(targetType)){
                return ;
            }

            /* 缓存session */
            if (targetType.equals(EntityType.USER.getCode())) {
                /* name */
                assistInfo.tagKey = "user/name/" + cmd.getTargetId();
                assistInfo.tagValue = dto.getName();
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);

                /* avatar */
                assistInfo.tagKey = "user/avatar/" + cmd.getTargetId();
                assistInfo.tagValue = dto.getAvatar();
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);

                /* muteFlag */
                assistInfo.tagKey = "user/message/mute/" + cmd.getTargetId();
                assistInfo.tagValue = dto.getMuteFlag().toString();
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);

                /* messageType */
                assistInfo.tagKey = "user/message/type/" + cmd.getTargetId();
                assistInfo.tagValue = dto.getMessageType();
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);

            } else if (targetType.equals(EntityType.GROUP.getCode())) {
                /* name */
                assistInfo.tagKey = "group/name/" + cmd.getTargetId();
                assistInfo.tagValue = dto.getName();
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);

                /* alias */
                assistInfo.tagKey = "group/alias/" + cmd.getTargetId();
                assistInfo.tagValue = dto.getAlias();
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);

                /* isNameEmptyBefore */
                assistInfo.tagKey = "group/nameempty/" + cmd.getTargetId();
                // Same integer-string conversion as in saveGroup, so both writers store this flag
                // in one format.
                assistInfo.tagValue = String.valueOf(dto.getIsNameEmptyBefore() == null ? (int) GroupNameEmptyFlag.NO_EMPTY.getCode() : (int) dto.getIsNameEmptyBefore().byteValue());
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);

                /* avatar */
                assistInfo.tagKey = "group/avatar/" + cmd.getTargetId();
                assistInfo.tagValue = dto.getAvatar();
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);

                /* muteFlag */
                assistInfo.tagKey = "group/message/mute/" + cmd.getTargetId();
                assistInfo.tagValue = dto.getMuteFlag().toString();
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);

                /* messageType */
                assistInfo.tagKey = "group/message/type/" + cmd.getTargetId();
                assistInfo.tagValue = dto.getMessageType();
                dataChanged |= assistInfoProvider.saveInfo(assistInfo);
            }

            if(dataChanged){
                notifyChanged();
            }
        }
    }

    private void saveOrganizationUserInfo(GetContactInfoByUserIdCommand cmd, UserGetContactInfoByUserIdRestResponse response){
        if(response.getResponse() != null){
            boolean dataChanged = false;
            SceneContactV2DTO dto = response.getResponse();
            AssistInfo assistInfo = new AssistInfo();
            assistInfo.sessionIdentifier = sessionIdentifier;

            /*  userInorganizationInfo */
            assistInfo.tagKey = "group/organization/userinfo/" + cmd.getUserId();
            // The whole contact DTO is stored as one JSON string under a key built from the
            // requested user id, not from the organization id.
            String content = GsonHelper.toJson(dto);
            assistInfo.tagValue = content;
            dataChanged |= assistInfoProvider.saveInfo(assistInfo);

            if(dataChanged){
                notifyChanged();
            }
        }
    }

    /**
     * onChanged carries no data; a listener reads the new values back through AssistInfoProvider.
     */
    public interface OnAssistInfoListener {
        void onChanged();
    }
}
