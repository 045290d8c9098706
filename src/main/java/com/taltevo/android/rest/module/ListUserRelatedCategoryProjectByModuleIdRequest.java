/*
 * Sends a module-keyed query for user-related category projects to the
 * listUserRelatedCategoryProjectByModuleId endpoint, with replies typed as
 * ListUserRelatedProjectByMenuIdRestResponse.
 */
package com.taltevo.android.rest.module;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.acl.ListUserRelatedProjectByMenuIdRestResponse;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;

public class ListUserRelatedCategoryProjectByModuleIdRequest extends RestRequestBase {
    public ListUserRelatedCategoryProjectByModuleIdRequest(Context context, ListUserRelatedProjectByModuleCommand command) {
        super(context, command);
        setApi("/module/listUserRelatedCategoryProjectByModuleId");
        setResponseClazz(ListUserRelatedProjectByMenuIdRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
