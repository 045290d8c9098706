/*
 * Wraps an access-control log creation call: the constructor hands the context and
 * AclinkLogCreateCommand to RestRequestBase, then fixes the endpoint path and the response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.AclinkLogCreateCommand;
import com.taltevo.aclink.rest.aclink.CreateAclinkLogRestResponse;

public class AclinkLogCreateRequest extends RestRequestBase {
    public AclinkLogCreateRequest(Context context, AclinkLogCreateCommand command) {
        super(context, command);
        setApi("/aclink/createAclinkLog");
        setResponseClazz(CreateAclinkLogRestResponse.class);
    }

    /**
     * No extra handling here; background results follow the base class exactly.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
