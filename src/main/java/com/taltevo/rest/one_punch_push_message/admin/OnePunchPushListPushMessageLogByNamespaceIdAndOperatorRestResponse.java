/*
 * REST response wrapper that adds a PushMessageLogReturnDTO from the pushmessagelog package as its
 * payload; unlike the one-punch log response, it does not wrap OnePunchPushLogReturnDTO.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pushmessagelog.PushMessageLogReturnDTO;

public class OnePunchPushListPushMessageLogByNamespaceIdAndOperatorRestResponse extends RestResponseBase {

    public PushMessageLogReturnDTO response;

    public OnePunchPushListPushMessageLogByNamespaceIdAndOperatorRestResponse(){

    }

    public PushMessageLogReturnDTO getResponse() {
        return response;
    }

    public void setResponse(PushMessageLogReturnDTO response) {
        this.response = response;
    }
}
