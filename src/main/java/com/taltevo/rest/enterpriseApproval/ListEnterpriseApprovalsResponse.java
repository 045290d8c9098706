/*
 * Wraps the list of approval groups returned for a listing; the setter stores the given list
 * object itself, so later changes to it show through here.
 */
package com.taltevo.rest.enterpriseApproval;

import java.util.List;

/**
 * Result of the list enterprise approvals request.
 */
public class ListEnterpriseApprovalsResponse {
    public List<EnterpriseApprovalGroupDTO> groups;

    public List<EnterpriseApprovalGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<EnterpriseApprovalGroupDTO> groups) {
        this.groups = groups;
    }
}
