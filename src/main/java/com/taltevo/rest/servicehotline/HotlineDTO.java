/*
 * Describes one hotline as five nullable values, each a public field with pass-through accessors
 * and no validation, trimming or defaults.
 */
package com.taltevo.rest.servicehotline;

/**
 * Data of a hotline.
 */
public class HotlineDTO {
    public String name;
    public String contact;
    public String avatar;
    public String description;
    /**
     * Boxed Long, so a hotline without a user keeps null here; compare with equals, not ==, since
     * boxed values outside the cached range are distinct objects.
     */
    public Long userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
