/*
 * Pairs a project id with its name; both are public fields that the getters and setters read and
 * write directly, and both are null when unset.
 */
package com.taltevo.rest.acl;

/**
 * Data of a project.
 */
public class ProjectDTO {
    public Long projectId;
    public String projectName;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
