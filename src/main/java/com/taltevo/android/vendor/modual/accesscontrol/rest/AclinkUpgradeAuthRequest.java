/*
 * Sends an AclinkUpgradeCommand to the upgrate-auth path and names UpgrateAuthRestResponse as the
 * response class.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.aclink.AclinkUpgradeCommand;
import com.taltevo.aclink.rest.aclink.UpgrateAuthRestResponse;

public class AclinkUpgradeAuthRequest extends RestRequestBase {
    /**
     * Takes the same command type as AclinkUpgradeVerifyRequest; only the path and response class
     * differ between the two.
     */
    public AclinkUpgradeAuthRequest(Context context, AclinkUpgradeCommand command) {
        super(context, command);
        setApi("/aclink/upgrateAuth");
        setResponseClazz(UpgrateAuthRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
