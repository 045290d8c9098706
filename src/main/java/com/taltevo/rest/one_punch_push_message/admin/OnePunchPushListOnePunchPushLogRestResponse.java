/*
 * REST response wrapper carrying an OnePunchPushLogReturnDTO, a page of push message log entries
 * with paging data, as the response payload of RestResponseBase.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.rest.RestResponseBase;

public class OnePunchPushListOnePunchPushLogRestResponse extends RestResponseBase {


    public OnePunchPushLogReturnDTO response;

    public OnePunchPushListOnePunchPushLogRestResponse(){

    }

    public OnePunchPushLogReturnDTO getResponse() {
        return response;
    }

    public void setResponse(OnePunchPushLogReturnDTO response) {
        this.response = response;
    }
}
