/*
 * Holds an organization id, a label id and a list of detail ids as a mutable bean. Its setters
 * store values as given, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class AddMemberToLabelCommand {
    public Long organizationId;
    public Long labelId;
    /**
     * Kept by reference; null and empty lists both pass through unchecked.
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
