/*
 * Names one lease project by a display name and a nullable Long id, both public and passed through
 * plain accessors.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Data of a brief lease project.
 */
public class BriefLeaseProjectDTO {
    public String projectName;
    public Long projectId;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
