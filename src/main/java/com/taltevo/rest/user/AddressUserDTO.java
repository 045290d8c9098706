/*
 * Describes a user linked to an address: identity fields, a byte-coded type, a status and flags,
 * lists of community info and address sites, and organization extra info. AddressUserType.fromCode
 * accepts a Byte such as the type field and maps 1 to FAMILY and 2 to ORGANIZATION. The list
 * setters store the lists they are given by reference.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.OrganizationExtraInfo;

import java.util.List;

/**
 * Data of an address user.
 */
public class AddressUserDTO {
    public Long id;
    public String avatarUrl;
    public String name;
    public String aliasName;
    /**
     * Byte, so AddressUserType.fromCode can take it directly: (byte)2 gives ORGANIZATION, while
     * (byte)3 or null gives null.
     */
    public Byte type;
    /**
     * Boxed Byte, so it may be null; this class defines no allowed values for it.
     */
    public Byte status;
    /**
     * The flags are Byte rather than boolean, so each can hold null or any byte value, and none is
     * checked here.
     */
    public Byte workPlatformFlag;
    public Byte managerFlag;
    /**
     * The setters store the given lists by reference; nothing copies them or replaces null with an
     * empty list.
     */
    public List<CommunityInfoDTO> communityInfoDtos;
    public List<AddressSiteDTO> addressSiteDtos;
    /**
     * A single object, not a list, of the OrganizationExtraInfo type from the community package.
     */
    public OrganizationExtraInfo organizationExtraInfo;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getWorkPlatformFlag() {
        return workPlatformFlag;
    }

    public void setWorkPlatformFlag(Byte workPlatformFlag) {
        this.workPlatformFlag = workPlatformFlag;
    }

    public Byte getManagerFlag() {
        return managerFlag;
    }

    public void setManagerFlag(Byte managerFlag) {
        this.managerFlag = managerFlag;
    }

    public List<CommunityInfoDTO> getCommunityInfoDtos() {
        return communityInfoDtos;
    }

    public void setCommunityInfoDtos(List<CommunityInfoDTO> communityInfoDtos) {
        this.communityInfoDtos = communityInfoDtos;
    }

    public List<AddressSiteDTO> getAddressSiteDtos() {
        return addressSiteDtos;
    }

    public void setAddressSiteDtos(List<AddressSiteDTO> addressSiteDtos) {
        this.addressSiteDtos = addressSiteDtos;
    }

    public OrganizationExtraInfo getOrganizationExtraInfo() {
        return organizationExtraInfo;
    }

    public void setOrganizationExtraInfo(OrganizationExtraInfo organizationExtraInfo) {
        this.organizationExtraInfo = organizationExtraInfo;
    }
}
