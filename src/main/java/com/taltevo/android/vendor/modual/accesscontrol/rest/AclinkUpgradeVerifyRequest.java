/*
 * Request for the upgrade verify path: the AclinkUpgradeCommand goes to the base constructor, and
 * StringRestResponse is set as the response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.aclink.AclinkUpgradeCommand;

public class AclinkUpgradeVerifyRequest extends RestRequestBase {
    public AclinkUpgradeVerifyRequest(Context context, AclinkUpgradeCommand command) {
        // The setters follow the super call because Java requires that call to come first.
        super(context, command);
        setApi("/aclink/upgrateVerify");
        setResponseClazz(StringRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
