/*
 * Wraps a list of SmsTemplateVariables as the payload of the variable list response; the list may
 * be null, and toString serializes it through StringHelper.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

public class SmsTemplateVariablesDTO {

    public List<SmsTemplateVariables> variables;

    public SmsTemplateVariablesDTO() {

    }

    public List<SmsTemplateVariables> getVariables() {
        return variables;
    }

    public void setVariables(List<SmsTemplateVariables> variables) {
        this.variables = variables;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
