/*
 * Sends a task id, the owner id and owner type, and new content text for the update task call.
 * Unlike the other commands here, its fields are private, so code outside the class reaches them
 * only through the getters and setters.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Request of the update task call.
 */
public class UpdateTaskCommand {
    private Long id;
    private Long ownerId;
    private String ownerType;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
