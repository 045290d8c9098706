/*
 * Gathers the inputs of a task post listing (a scene token, a page anchor, a community id and
 * several filter strings and bytes) as public mutable fields with plain accessors and no
 * validation.
 */
package com.taltevo.rest.ui.organization;

/**
 * Parameters of the list task posts request.
 */
public class ListTaskPostsCommand {
    public String sceneToken;
    /**
     * Same Long type as ListTaskPostsResponse.nextPageAnchor.
     */
    public Long pageAnchor;
    public String option;
    public Long communityId;
    /**
     * Kept as a String; EntrancePrivilege.fromCode can map it to an enum constant and yields null
     * for null, a case-differing spelling or any unmatched text.
     */
    public String entrancePrivilege;
    /**
     * Byte wrapper, so it may be null.
     */
    public Byte taskStatus;
    public String taskType;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getEntrancePrivilege() {
        return entrancePrivilege;
    }

    public void setEntrancePrivilege(String entrancePrivilege) {
        this.entrancePrivilege = entrancePrivilege;
    }

    public Byte getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Byte taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
