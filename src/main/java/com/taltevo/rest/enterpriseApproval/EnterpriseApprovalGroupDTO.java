/*
 * Holds one named group of enterprise approvals as a mutable bean; the public fields and the
 * getter and setter pairs read and write the same two values.
 */
package com.taltevo.rest.enterpriseApproval;

import java.util.List;

/**
 * Data of a enterprise approval group.
 */
public class EnterpriseApprovalGroupDTO {
    public String name;
    public List<EnterpriseApprovalDTO> approvals;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<EnterpriseApprovalDTO> getApprovals() {
        return approvals;
    }

    public void setApprovals(List<EnterpriseApprovalDTO> approvals) {
        this.approvals = approvals;
    }
}
