package com.taltevo.rest.policy;

import com.taltevo.util.StringHelper;

/**
 * Data of a policy agent rule.
 */
public class PolicyAgentRuleDTO {

    /**
     * Declares no fields; toString relies on StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
