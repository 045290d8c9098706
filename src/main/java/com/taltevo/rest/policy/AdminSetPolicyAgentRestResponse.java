/*
 * Carries a PolicyAgentRuleDTO payload in a RestResponseBase reply; the field stays null until
 * setResponse assigns it, and getResponse returns it unchanged.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class AdminSetPolicyAgentRestResponse extends RestResponseBase {

    private PolicyAgentRuleDTO response;

    public PolicyAgentRuleDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyAgentRuleDTO response) {
        this.response = response;
    }
}
