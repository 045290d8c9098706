/*
 * Describes one enterprise for display: name, address, an initial string, a Long id and an avatar
 * URL, each nullable and passed through the accessors unchanged.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Data of an enterprise detail.
 */
public class EnterpriseDetailDTO {
    public String enterpriseName;
    public String address;
    /**
     * Set independently of enterpriseName; nothing here derives it from the name.
     */
    public String initial;
    /**
     * A boxed Long; compare with equals, not ==.
     */
    public Long id;
    public String avatarUrl;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
