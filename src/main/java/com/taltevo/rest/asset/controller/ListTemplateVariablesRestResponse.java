/*
 * Extends RestResponseBase with a ListTemplateVariablesResponse payload; the public field and the
 * accessors touch the same value, so either path sees the other's writes.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.template.ListTemplateVariablesResponse;

public class ListTemplateVariablesRestResponse extends RestResponseBase {
    public ListTemplateVariablesResponse getResponse() {
        return response;
    }

    public void setResponse(ListTemplateVariablesResponse response) {
        this.response = response;
    }

    public ListTemplateVariablesResponse response;
}
