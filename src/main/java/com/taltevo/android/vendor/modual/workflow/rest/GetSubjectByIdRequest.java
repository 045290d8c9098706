/*
 * Calls /flow/getSubjectById and parses the reply as GetSubjectByIdRestResponse; the body is an
 * untyped Object, so the compiler cannot check that the right command is passed.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.GetSubjectByIdRestResponse;

public class GetSubjectByIdRequest extends RestRequestBase {

    private static final String TAG = GetSubjectByIdRequest.class.getSimpleName();

    public GetSubjectByIdRequest(Context context, Object object) {
        super(context, object);

        setApi("/flow/getSubjectById");
        setResponseClazz(GetSubjectByIdRestResponse.class);
    }
}
