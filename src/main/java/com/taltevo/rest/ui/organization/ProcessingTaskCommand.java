/*
 * Gathers the inputs of a task processing request (task and user ids, a status, a category, a
 * private flag and a scene token) as public mutable fields with plain accessors.
 */
package com.taltevo.rest.ui.organization;

/**
 * Parameters of the processing task request.
 */
public class ProcessingTaskCommand {
    public Long taskId;
    public Long userId;
    /**
     * Same Byte type as ListTaskPostsCommand.taskStatus; values are not checked here.
     */
    public Byte taskStatus;
    public String taskCategory;
    /**
     * Byte wrapper; null, 0 and other values are all stored as given.
     */
    public Byte privateFlag;
    public String sceneToken;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Byte taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskCategory() {
        return taskCategory;
    }

    public void setTaskCategory(String taskCategory) {
        this.taskCategory = taskCategory;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }
}
