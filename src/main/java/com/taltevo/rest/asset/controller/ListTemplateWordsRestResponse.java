/*
 * Carries a ListTemplateWordsResponse in a RestResponseBase subclass; it holds no logic beyond
 * storing and returning that one reference, which starts as null.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.template.ListTemplateWordsResponse;

public class ListTemplateWordsRestResponse extends RestResponseBase {

    public ListTemplateWordsResponse getResponse() {
        return response;
    }

    public void setResponse(ListTemplateWordsResponse response) {
        this.response = response;
    }

    public ListTemplateWordsResponse response;
}
