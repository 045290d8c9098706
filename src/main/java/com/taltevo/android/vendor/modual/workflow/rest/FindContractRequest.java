/*
 * Wraps a FindContractCommand in a RestRequestBase aimed at /contract/findContract and declares
 * FindContractRestResponse as the class the reply is read into.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contract.FindContractCommand;
import com.taltevo.rest.contract.contract.FindContractRestResponse;

public class FindContractRequest extends RestRequestBase {

    public FindContractRequest(Context context, FindContractCommand request) {
        super(context, request);

        setApi("/contract/findContract");
        setResponseClazz(FindContractRestResponse.class);
    }
}
