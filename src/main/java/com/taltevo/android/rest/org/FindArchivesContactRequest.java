/*
 * Builds the REST request that looks up archive contacts in the new organization API: the
 * constructor forwards the command, sets the newOrg path and registers
 * FindArchivesContactRestResponse as the response class.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.neworganization.FindArchivesContactCommand;
import com.taltevo.rest.neworganization.FindArchivesContactRestResponse;

public class FindArchivesContactRequest extends RestRequestBase {

    public FindArchivesContactRequest(Context context, FindArchivesContactCommand cmd) {
        super(context, cmd);
        setApi("/newOrg/findArchivesContact");
        setResponseClazz(FindArchivesContactRestResponse.class);
    }

}
