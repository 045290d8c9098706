/*
 * Holds a PolicyAgentRuleDTO as the payload of a REST reply on top of RestResponseBase;
 * getResponse returns null until setResponse is called.
 */
package com.taltevo.rest.policy;

import com.taltevo.rest.RestResponseBase;

public class AdminSearchPolicyAgentRuleRestResponse extends RestResponseBase {

    private PolicyAgentRuleDTO response;

    public PolicyAgentRuleDTO getResponse() {
        return response;
    }

    public void setResponse(PolicyAgentRuleDTO response) {
        this.response = response;
    }
}
