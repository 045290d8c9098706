/*
 * Sends a LeaveEnterpriseCommand to "/contact/leave". Once a result is handled, it clears local
 * state tied to the enterprise that was left: it resets the workbench-shown flag when that
 * enterprise was the only workbench address, then starts a data sync and removes the cached
 * address.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.preferences.WorkbenchPreferences;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;

import java.util.List;

/**
 * 离开公司
 */
public class LeaveEnterpriseRequest extends RestRequestBase {

    /**
     * Copied from the command in the constructor so the cleanup can use it after the request
     * completes; the command passed in must therefore be non-null.
     */
    private long enterpriseId;

    public LeaveEnterpriseRequest(Context context, LeaveEnterpriseCommand request) {
        super(context, request);

        setApi("/contact/leave");
        this.enterpriseId = request.getEnterpriseId();
    }


    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        onLeaveSuccess();
    }

    //  退出门户删除门户消息
    private void deleteMessage(Long typeId) {
        if (typeId != null && typeId != 0) {
            MessageSession session = TaltevoApp.getUserMessageApp()
                    .getMessageSessionManager()
                    .getGroupSession(typeId);
            if (session != null) {
                TaltevoApp.getUserMessageApp().deleteMessage(session.getSessionIdentifier());
            }
        }
    }

    public void onLeaveSuccess() {
        List<AddressModel> addresses = AddressCache.getSupportWorkBenchValidAddresses(getContext());
        // This reads the cache before the deleteById call below, because once the address is
        // removed it could no longer be matched; with two or more valid addresses the flag is left
        // as it is.
        if (addresses != null && addresses.size() == 1) {
            AddressModel address = addresses.get(0);
            if (address != null && address.getId() == enterpriseId) {
                WorkbenchPreferences.saveWorkbenchShowed(getContext(),false); // 去除已经展示过入驻者工作台提示
            }
        }
        DataSync.startService(getContext(), 2);
        AddressCache.deleteById(getContext(), enterpriseId); // 删除缓存
    }
}
