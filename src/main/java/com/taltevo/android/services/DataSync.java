/*
 * Each start carries a sync type in its intent, and the worker thread dispatches on it. It sends
 * the matching request and blocks up to TIMEOUT_SECONDS for the reply. Only on error code 200 with
 * a body does it hand that body to the group or address cache. Unknown types do nothing, including
 * 0 for a null intent or one without the extra. Every exception is caught and logged with the type
 * number.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.rest.group.ListUserRelatedGroupsRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.group.ListUserRelatedGroupsRestResponse;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListUserAddressRestResponse;

import java.util.concurrent.TimeUnit;

/**
 * 后台把服务器上的用户数据同步进本地缓存：1 为用户所在的群（群缓存），2 为用户的地址（公司、家庭，地址缓存）。
 * 缓存变化时，看着它们的页面经内容观察者刷新。
 */
public class DataSync extends IntentServiceBase {

    private static final String TAG = DataSync.class.getSimpleName();

    /**
     * These are the values for the type extra of startService. Any other value makes
     * onHandleIntent do nothing.
     */
    public static final int SYNC_GROUPS = 1;
    public static final int SYNC_ADDRESSES = 2;

    private static final String KEY_TYPE = "key_type";
    /**
     * This is the longest wait for either reply before future.get throws TimeoutException.
     */
    private static final long TIMEOUT_SECONDS = 60;

    public DataSync() {
        super(DataSync.class.getName());
    }

    public static void startService(Context context, int type) {
        Intent intent = new Intent(context, DataSync.class);
        intent.putExtra(KEY_TYPE, type);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // 0 matches no case, so a null intent or a missing extra falls to the default branch.
        int type = intent == null ? 0 : intent.getIntExtra(KEY_TYPE, 0);
        try {
            switch (type) {
                case SYNC_GROUPS:
                    syncGroups();
                    break;
                case SYNC_ADDRESSES:
                    syncAddresses();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Timeouts, request errors wrapped in ExecutionException and cache failures all land
            // here. The type number in the message tells which sync failed, e.g. "sync 2 failed"
            // for addresses.
            ELog.e(TAG, "sync " + type + " failed", e);
        }
    }

    private void syncGroups() throws Exception {
        RequestFuture<ListUserRelatedGroupsRestResponse> future = RequestFuture.newFuture();
        executeRequest(new GsonRequest<ListUserRelatedGroupsRestResponse>(
                new ListUserRelatedGroupsRequest(getBaseContext()), future, future));
        ListUserRelatedGroupsRestResponse response = future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // The error code is checked for null first because comparing it with 200 unboxes it, and
        // unboxing null throws.
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 200
                && response.getResponse() != null) {
            GroupCacheSupport.updateAll(getBaseContext(), response.getResponse());
        }
    }

    private void syncAddresses() throws Exception {
        RequestFuture<ListUserAddressRestResponse> future = RequestFuture.newFuture();
        executeRequest(new GsonRequest<ListUserAddressRestResponse>(
                new ListUserAddressRequest(getBaseContext(), new ListAddressUsersCommand()), future, future));
        ListUserAddressRestResponse response = future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 200
                && response.getResponse() != null) {
            // Only the DTO list of the body is passed on. getDtos() itself is not checked, so a
            // null list reaches the cache call as is.
            AddressCache.deleteOldThenInsertNew(getBaseContext(), response.getResponse().getDtos());
        }
    }
}
