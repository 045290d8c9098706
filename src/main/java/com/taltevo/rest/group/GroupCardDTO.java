/*
 * A short card view of a group: id, name, description, avatar url and private flag, a subset of
 * the fields GroupDTO has under the same names and types.
 */
package com.taltevo.rest.group;

/**
 * Data of a group card.
 */
public class GroupCardDTO {
    public Byte privateFlag;
    public Long id;
    public String name;
    public String description;
    /**
     * Only the url form is held here, while GroupDTO keeps avatar and avatarUrl as two separate
     * fields.
     */
    public String avatarUrl;

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
