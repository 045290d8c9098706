/*
 * Paged result of job positions: the total count, the offset for requesting the following page,
 * and the OrganizationJobPositionDTO entries from the organization package. It has the same shape
 * as the job level result. Nothing here keeps the list size consistent with totalCount or
 * nextPageOffset.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.organization.OrganizationJobPositionDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOrganizationJobPositionResponse {
    public Integer totalCount;
    public Integer nextPageOffset;
    public List<OrganizationJobPositionDTO> organizationJobPositionDTOS;

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public List<OrganizationJobPositionDTO> getOrganizationJobPositionDTOS() {
        return organizationJobPositionDTOS;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setOrganizationJobPositionDTOS(List<OrganizationJobPositionDTO> organizationJobPositionDTOS) {
        this.organizationJobPositionDTOS = organizationJobPositionDTOS;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
