/*
 * Holds the filter for a tab task flag lookup: an organization id, a search text, a task type and
 * a location type, all left null unless set.
 */
package com.taltevo.rest.generaltask;

/**
 * Parameters of the get tab task flag request.
 */
public class GetTabTaskFlagCommand {
    /**
     * Long rather than long, so an absent value stays null instead of turning into 0.
     */
    public Long organizationId;
    public String searchText;
    public String taskType;
    public String locationType;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }
}
