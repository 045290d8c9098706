/*
 * REST response wrapper that adds an SMSTemplatesDTO page as its response payload on top of
 * RestResponseBase; the payload starts null.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.rest.RestResponseBase;

public class OnePunchPushListAllActiveSmsTemplateRestResponse extends RestResponseBase {

    public SMSTemplatesDTO response;

    public OnePunchPushListAllActiveSmsTemplateRestResponse(){

    }

    public SMSTemplatesDTO getResponse() {
        return response;
    }

    public void setResponse(SMSTemplatesDTO response) {
        this.response = response;
    }
}
