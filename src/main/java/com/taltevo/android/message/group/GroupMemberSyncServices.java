/*
 * Fetches every active member of one group page by page as a started service and writes each page
 * into GroupMembersCache. startService packs the group id into an intent. onHandleIntent reads it
 * and calls loadGroupMembers with no anchor, which calls itself with each next-page anchor until
 * the server returns none.
 */
package com.taltevo.android.message.group;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.taltevo.android.cache.GroupMembersCache;
import com.taltevo.android.rest.group.ListMembersInStatusRequest;
import com.taltevo.android.services.IntentServiceBase;
import com.taltevo.android.tools.StaticUtils;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class GroupMemberSyncServices extends IntentServiceBase{
    private static final String KEY_GROUP_ID = "group_id";
    /**
     * Group id read from the intent, 0 if the extra is missing; all page requests of one run use
     * it.
     */
    private Long mGroupId;

    public static void startService(Context context, Long groupId) {
        // setPackage keeps this implicit action intent inside the app's own package.
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.sync_group_members");
        intent.setPackage(StaticUtils.getPackageName());
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        mGroupId = intent.getLongExtra(KEY_GROUP_ID, 0);

        loadGroupMembers(null);
    }

    /**
     * Waits up to 15 seconds per page on the future, blocking the calling thread. The cache is
     * told it has the first page only when pageAnchor is null, so three pages give update calls
     * with true, false and false. Any interruption, failure or timeout stops the service, and the
     * remaining pages are not fetched.
     */
    private void loadGroupMembers(Long pageAnchor) {
        RequestFuture future = RequestFuture.newFuture();

        ListMemberInStatusCommand command = new ListMemberInStatusCommand();
        command.setGroupId(mGroupId);
        command.setPageAnchor(pageAnchor);
        command.setStatus(GroupMemberStatus.ACTIVE.getCode());
        ListMembersInStatusRequest request = new ListMembersInStatusRequest(getBaseContext(), command);

        executeRequest(new GsonRequest(request, future, future));

        try {
            ListMembersInStatusRestResponse restResponse = (ListMembersInStatusRestResponse) future.get(15, TimeUnit.SECONDS);
            if (restResponse != null && restResponse.getResponse() != null) {
                GroupMembersCache.update(getBaseContext(), restResponse.getResponse().getMembers(), request.getApiKey(), pageAnchor==null);
                if (restResponse.getResponse().getNextPageAnchor() != null) {
                    loadGroupMembers(restResponse.getResponse().getNextPageAnchor());
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            stopSelf();
        } catch (ExecutionException e) {
            e.printStackTrace();
            stopSelf();
        } catch (TimeoutException e) {
            e.printStackTrace();
            stopSelf();
        }
    }
}
