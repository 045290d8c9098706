/*
 * Describes one address site by id, short name, full address name and community name;
 * AddressUserDTO holds a list of these.
 */
package com.taltevo.rest.user;

/**
 * Data of an address site.
 */
public class AddressSiteDTO {
    public String communityName;
    /**
     * A separate field from name; the two are set independently and may differ.
     */
    public String wholeAddressName;
    public String name;
    public Long id;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getWholeAddressName() {
        return wholeAddressName;
    }

    public void setWholeAddressName(String wholeAddressName) {
        this.wholeAddressName = wholeAddressName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
