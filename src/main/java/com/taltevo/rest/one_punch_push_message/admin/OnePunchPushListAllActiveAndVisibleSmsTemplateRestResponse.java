/*
 * REST response wrapper placing an SMSTemplatesDTO page under the response field of
 * RestResponseBase; it has the same shape as the active-only template response.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.rest.RestResponseBase;

public class OnePunchPushListAllActiveAndVisibleSmsTemplateRestResponse extends RestResponseBase {

    public SMSTemplatesDTO response;

    public OnePunchPushListAllActiveAndVisibleSmsTemplateRestResponse(){

    }

    public SMSTemplatesDTO getResponse() {
        return response;
    }

    public void setResponse(SMSTemplatesDTO response) {
        this.response = response;
    }
}
