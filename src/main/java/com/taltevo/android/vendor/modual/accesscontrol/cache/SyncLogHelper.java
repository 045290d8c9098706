/*
 * Reports phone Bluetooth door openings to the server as log entries, and falls back to the local
 * AclinklogCache table when it cannot. A live entry is sent at once if the network helper reports
 * a connection; otherwise, or when that request errors, syncLog2Db stores it on a background task.
 * syncLogFromDb later reads every cached entry and sends them as one request, tagged
 * REQUEST_FROM_DB, with this helper as callback. onRestComplete clears the table once that batch
 * succeeds.
 */
package com.taltevo.android.vendor.modual.accesscontrol.cache;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkLogCreateRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.AclinkLogCreateCommand;
import com.taltevo.aclink.rest.aclink.AclinkLogEventType;
import com.taltevo.rest.aclink.AclinkLogItem;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SyncLogHelper implements RestCallback {

    private Context mContext;
    /**
     * Request id that lets onRestComplete tell a cached batch apart from other requests reporting
     * to this callback.
     */
    private final int REQUEST_FROM_DB = 1;
    public SyncLogHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Does nothing unless there is a cached user with an id and the device is non-null. The entry
     * gets the current time in milliseconds, the phone BLE open event code and an empty remark,
     * then goes through syncLog(AclinkLogItem).
     */
    public void syncLog(LockDevice item) {
        UserInfo user = UserCacheSupport.get(mContext);
        if(user != null && user.getId() != null && item != null) {
            AclinkLogItem mAclinkLogItem = new AclinkLogItem();
            mAclinkLogItem.setEventType(AclinkLogEventType.PHONE_BLE_OPEN.getCode());
            mAclinkLogItem.setLogTime(System.currentTimeMillis());
            mAclinkLogItem.setNamespaceId(999918);// hardcode
            mAclinkLogItem.setDoorId(item.getDoorId());
            mAclinkLogItem.setAuthId(item.getAuthId());
            mAclinkLogItem.setUserId(user.getId());
            mAclinkLogItem.setKeyId(item.getKeyId());
            mAclinkLogItem.setRemark("");
            syncLog(mAclinkLogItem);
        }
    }

    /**
     * Connectivity is checked once before sending; a live request that fails is written to the
     * cache so it is uploaded with the next batch.
     */
    public void syncLog(final AclinkLogItem item) {
        if(item != null) {
            if (TaltevoApp.getNetHelper().isConnected()) {
                ArrayList<AclinkLogItem> logs = new ArrayList<>();
                logs.add(item);

                AclinkLogCreateCommand command = new AclinkLogCreateCommand();
                command.setItems(logs);
                AclinkLogCreateRequest request = new AclinkLogCreateRequest(mContext, command);
                // This callback handles only the single live entry. An error caches it for a later
                // batch, while success needs no further step because nothing was stored for it.
                request.setRestCallback(new RestCallback() {
                    @Override
                    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

                    }

                    @Override
                    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                        syncLog2Db(item);
                        return false;
                    }

                    @Override
                    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                        return false;
                    }
                });
                RestRequestManager.addRequest(request.call(), this);
            } else {
                syncLog2Db(item);
            }
        }
    }

    /**
     * Nothing is scheduled when offline. The cache is read inside doInBackground, and an empty
     * table sends no request.
     */
    public void syncLogFromDb() {
        if (TaltevoApp.getNetHelper().isConnected()) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    List<AclinkLogItem> items = AclinklogCache.query(mContext);
                    if(items != null && items.size() > 0) {
                        AclinkLogCreateCommand command = new AclinkLogCreateCommand();
                        command.setItems(items);
                        AclinkLogCreateRequest request = new AclinkLogCreateRequest(mContext, command);
                        // This id makes onRestComplete clear the cache after the batch is
                        // accepted.
                        request.setId(REQUEST_FROM_DB);
                        request.setRestCallback(SyncLogHelper.this);
                        RestRequestManager.addRequest(request.call(), this);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object ref, Object result) {
                    super.onPostExecute(ref, result);
                }
            });
        }
    }

    /**
     * Performs the content-provider insert on a background task; the boolean returned by insert is
     * ignored.
     */
    private void syncLog2Db(final AclinkLogItem item) {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
            @Override
            protected Object doInBackground(Object ref, Object... params) {
                AclinklogCache.insert(mContext, item);
                return null;
            }

            @Override
            protected void onPostExecute(Object ref, Object result) {
                super.onPostExecute(ref, result);
            }
        });
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * Because this returns without touching the cache, a failed batch stays in the table and the
     * same entries are sent again on the next syncLogFromDb.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the cached batch clears the table, and deleteAll removes every row of it on a
        // background task.
        if(request.getId() == REQUEST_FROM_DB) {
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
                @Override
                protected Object doInBackground(Object ref, Object... params) {
                    AclinklogCache.deleteAll(mContext);
                    return null;
                }

                @Override
                protected void onPostExecute(Object ref, Object result) {
                    super.onPostExecute(ref, result);
                }
            });
        }
        return false;
    }
}
