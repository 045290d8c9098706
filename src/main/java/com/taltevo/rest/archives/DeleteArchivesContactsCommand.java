/*
 * Names the archive contact records to remove: an organization id and a list of detail ids that
 * match the detailId carried by ArchivesContactDTO.
 */
package com.taltevo.rest.archives;

import java.util.List;

/**
 * Parameters of the delete archives contacts request.
 */
public class DeleteArchivesContactsCommand {
    public Long organizationId;
    /**
     * Stored by reference; null and an empty list are distinct states.
     */
    public List<Long> detailIds;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<Long> getDetailIds() {
        return detailIds;
    }

    public void setDetailIds(List<Long> detailIds) {
        this.detailIds = detailIds;
    }
}
