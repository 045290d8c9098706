/*
 * Builds the request that lists an organization's contracts. Unlike the techpark/entry requests
 * beside it, it targets the contract path, and its command and response types come from the
 * contract packages.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contract.ListContractsByOraganizationIdCommand;
import com.taltevo.rest.contract.contract.ListContractsByOraganizationIdRestResponse;

public class ListContractsByOraganizationIdRequest extends RestRequestBase {

    public ListContractsByOraganizationIdRequest(Context context, ListContractsByOraganizationIdCommand command) {
        super(context, command);
        setApi("/contract/listContractsByOraganizationId");
        setResponseClazz(ListContractsByOraganizationIdRestResponse.class);
    }
}
