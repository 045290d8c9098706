package com.taltevo.rest.enterprise;

/**
 * Data of a enterprise.
 */
public class EnterpriseDTO {
    public Byte contactStatus;
    public String name;
    public String communityName;
    public String displayName;
    public String address;
    public Long id;

    public Byte getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(Byte contactStatus) {
        this.contactStatus = contactStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
