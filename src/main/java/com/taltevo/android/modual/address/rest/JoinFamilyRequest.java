/*
 * Sends a JoinFamilyCommand to the family join path. The reply is parsed only as the generic
 * RestResponseBase, so no typed result comes back.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.family.JoinFamilyCommand;

public class JoinFamilyRequest extends RestRequestBase {
    public JoinFamilyRequest(Context context, JoinFamilyCommand cmd) {
        super(context, cmd);

        setApi("/family/join");
        setResponseClazz(RestResponseBase.class);
    }
}
