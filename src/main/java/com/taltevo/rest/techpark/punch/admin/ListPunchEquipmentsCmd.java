/*
 * Request naming a top enterprise id and a rule id. It is built either empty and filled by
 * setters, or in one step by the two-argument constructor, and toString passes it to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class ListPunchEquipmentsCmd {
    public Long topEnterpriseId;
    public Long ruleId;

    public ListPunchEquipmentsCmd() {
    }

    /**
     * The enterprise id comes first and the rule id second; both are Long, so swapping them still
     * compiles.
     */
    public ListPunchEquipmentsCmd(Long topEnterpriseId, Long ruleId) {
        this.topEnterpriseId = topEnterpriseId;
        this.ruleId = ruleId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public Long getTopEnterpriseId() {
        return topEnterpriseId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public void setTopEnterpriseId(Long topEnterpriseId) {
        this.topEnterpriseId = topEnterpriseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
