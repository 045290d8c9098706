/*
 * Paged result of job levels: the total count, the offset for requesting the following page, and
 * the JobLevelDTO entries of this page. The three fields are independent public values, with no
 * checks tying the list size to totalCount.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOrganizationJobLevelResponse {
    public Integer totalCount;
    public Integer nextPageOffset;
    public List<JobLevelDTO> jobLevelDTOS;

    public List<JobLevelDTO> getJobLevelDTOS() {
        return jobLevelDTOS;
    }

    public Integer getNextPageOffset() {
        return nextPageOffset;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setJobLevelDTOS(List<JobLevelDTO> jobLevelDTOS) {
        this.jobLevelDTOS = jobLevelDTOS;
    }

    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
