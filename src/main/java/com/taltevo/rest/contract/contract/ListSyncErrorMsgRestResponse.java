/*
 * Extends RestResponseBase with a list of ListSyncDataErrorMsgResponse entries, stored by
 * reference, so a null payload and an empty list remain distinguishable.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.ListSyncDataErrorMsgResponse;

import java.util.List;

public class ListSyncErrorMsgRestResponse extends RestResponseBase{
    public List<ListSyncDataErrorMsgResponse> response;

    public List<ListSyncDataErrorMsgResponse> getResponse() {
        return response;
    }

    public void setResponse(List<ListSyncDataErrorMsgResponse> response) {
        this.response = response;
    }
}
