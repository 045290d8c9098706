/*
 * Wraps a ListActivityRuleResponse payload in the RestResponseBase envelope, exposing it through a
 * public field and a getter/setter pair that share one reference.
 */
package com.taltevo.rest.promotion.activity.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.activity.ListActivityRuleResponse;

public class ListActivityRuleRestResponse extends RestResponseBase {

    public ListActivityRuleResponse response;

    public ListActivityRuleResponse getResponse() {
        return response;
    }

    public void setResponse(ListActivityRuleResponse response) {
        this.response = response;
    }
}
