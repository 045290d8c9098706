/*
 * Describes one form source by its source and owner identifiers, their type bytes and a name, as
 * public mutable fields with plain accessors.
 */
package com.taltevo.rest.ui.user;

/**
 * Data of a form source.
 */
public class FormSourceDTO {
    public Long sourceId;
    public Byte sourceType;
    public Long ownerId;
    public Byte ownerType;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    /**
     * Declared after the accessors of the other fields, which changes nothing about how it is read
     * or written.
     */
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
