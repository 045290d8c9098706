/*
 * Joins a group from a scanned QR code and opens its conversation. startService packs the group
 * and inviter ids into an intent, and onHandleIntent copies them into fields that the helper
 * methods then read. If the cache already shows an active membership, the conversation opens at
 * once. Otherwise a join request is sent and the thread blocks on its reply; on a 200 reply the
 * conversation opens and the group is fetched again to refresh the cache. A group id of 0 or a
 * failed join ends in a toast.
 */
package com.taltevo.android.group.services;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ServiceConnectionManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.rest.group.RequestToJoinGroupByQRCodeRequest;
import com.taltevo.android.services.IntentServiceBase;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.RequestToJoinGroupCommand;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class JoinGroupByQRCodeService extends IntentServiceBase {

    public static final String KEY_GROUP_ID = "key_group_id";
    public static final String KEY_INVITER_ID = "key_inviter_id";
    public static final String KEY_SHOW_PROGRESS = "key_show_progress";

    private long mGroupId;
    private long mInviterId;
    private boolean mShowProgress;

    private GroupDTO mGroup;

    public static void startService(Context context, long groupId, long inviterId) {
        startService(context, groupId, inviterId, false);
    }

    public static void startService(Context context, long groupId, long inviterId, boolean showProgress) {

        if (null == context) {
            ELog.e("!!!", "null == context");
        }

        // The action-based intent is made explicit through ServiceConnectionManager before
        // starting, since newer Android versions refuse to start services from implicit intents.
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.join_group_by_qrcode");
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_INVITER_ID, inviterId);
        intent.putExtra(KEY_SHOW_PROGRESS, showProgress);
        context.startService(ServiceConnectionManager.createExplicitFromImplicitIntent(context, intent));
    }

    public JoinGroupByQRCodeService() {
        super(JoinGroupByQRCodeService.class.getName());
    }

    public JoinGroupByQRCodeService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // A missing group or inviter extra reads as 0; a group id of 0 is rejected below with the
        // invalid-group toast.
        mGroupId = intent.getLongExtra(KEY_GROUP_ID, 0);
        mInviterId = intent.getLongExtra(KEY_INVITER_ID, 0);
        mShowProgress = intent.getBooleanExtra(KEY_SHOW_PROGRESS, false);

        if (mGroupId == 0) {
            ToastManager.showToastShort(getBaseContext(), R.string.toast_invalid_group);
        } else {
            mGroup = GroupCacheSupport.getByGroupId(getBaseContext(), mGroupId);
            // A cached group counts as joined only when its member status is non-null and equals
            // ACTIVE's code; a missing cache entry or any other status leads to a join request.
            if (null != mGroup && null != mGroup.getMemberStatus()
                    && mGroup.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                //开启会话
                ConversationActivity.actionConversation(getBaseContext(), 2, mGroupId, Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // Reads mGroupId and mInviterId, so it must run after they are set above.
                joinPrivateGroupByQRCode();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void joinPrivateGroupByQRCode() {
        RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
        cmd.setGroupId(mGroupId);
        cmd.setInviterId(mInviterId);

        // The future serves as both the success and the error listener; get then blocks this
        // thread until the reply arrives, the request fails, or 30 minutes pass.
        RequestFuture<StringRestResponse> future = RequestFuture.newFuture();
        RequestToJoinGroupByQRCodeRequest request = new RequestToJoinGroupByQRCodeRequest(this, cmd);
        executeRequest(new GsonRequest<StringRestResponse>(request, future, future));
        try {
            StringRestResponse response = future.get(30, TimeUnit.MINUTES);
            // Only errorCode 200 counts as joined; any other code, a null reply, or any caught
            // exception falls through to the failure toast.
            if (null != response && response.getErrorCode() == 200) {
                //开启会话
                ConversationActivity.actionConversation(getBaseContext(), 2, mGroupId, Intent.FLAG_ACTIVITY_NEW_TASK);
                getGroupInfo();
                // The return skips the failure toast, and a failed refresh in getGroupInfo after
                // this does not show one either.
                return;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }

        ToastManager.showToastShort(getBaseContext(), R.string.ng_join_fail);
    }

    /**
     * Fetches the group with the same blocking-future pattern and writes it to the cache on a 200
     * reply; any other outcome leaves the cache unchanged and is only printed.
     */
    private void getGroupInfo() {
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(mGroupId);
        RequestFuture<GetRestResponse> future = RequestFuture.newFuture();
        GetRequest request = new GetRequest(this, cmd);
        executeRequest(new GsonRequest<GetRestResponse>(request, future, future));
        try {
            GetRestResponse response = future.get(30, TimeUnit.MINUTES);

            if (null != response && response.getErrorCode() == 200) {
                GroupDTO group = response.getResponse();
                GroupCacheSupport.update(getBaseContext(), group);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }

}
