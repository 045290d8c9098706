/*
 * Wraps a GetFamilyCommand as a request to the family get endpoint, declaring GetRestResponse as
 * the type the reply is parsed into.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetRestResponse;

public class GetRequest extends RestRequestBase{

    public GetRequest(Context context, GetFamilyCommand command) {
        super(context, command);

        setApi("/family/get");
        setResponseClazz(GetRestResponse.class);
    }
}
