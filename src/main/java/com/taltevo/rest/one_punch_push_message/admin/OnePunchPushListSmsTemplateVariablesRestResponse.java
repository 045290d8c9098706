/*
 * REST response wrapper that adds a SmsTemplateVariablesDTO, a list of template variables, as the
 * response payload on top of RestResponseBase.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.rest.RestResponseBase;

public class OnePunchPushListSmsTemplateVariablesRestResponse extends RestResponseBase {

    public SmsTemplateVariablesDTO response;

    public OnePunchPushListSmsTemplateVariablesRestResponse(){

    }

    public SmsTemplateVariablesDTO getResponse() {
        return response;
    }

    public void setResponse(SmsTemplateVariablesDTO response) {
        this.response = response;
    }
}
