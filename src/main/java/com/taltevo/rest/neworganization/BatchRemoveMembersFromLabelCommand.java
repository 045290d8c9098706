/*
 * Holds the same three fields as AddMemberToLabelCommand (organization id, label id and detail
 * ids) as a mutable bean. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class BatchRemoveMembersFromLabelCommand {

    public Long organizationId;

    public Long labelId;

    /**
     * Kept by reference; null, empty or duplicate ids pass through unchecked.
     */
    public List<Long> detailIds;

    public List<Long> getDetailIds() {
        return detailIds;
    }

    public Long getLabelId() {
        return labelId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setDetailIds(List<Long> detailIds) {
        this.detailIds = detailIds;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
