/*
 * Holds one guild application: a contact's name, phone and email, an organization name, registered
 * capital, an industry type code, a group name and an avatar URL. It is nested in GroupMemberDTO
 * through guildApplyDTO. Every field stays null until set, and the accessors read and write it
 * directly.
 */
package com.taltevo.rest.group;

/**
 * Data of a guild apply.
 */
public class GuildApplyDTO {
    public String name;
    public String phone;
    public String email;
    public String organizationName;
    /**
     * Registered capital is kept as a String, so no numeric format or range is enforced here.
     */
    public String registeredCapital;
    /**
     * Industry type is a Byte code, with no enum or check in this class.
     */
    public Byte industryType;
    /**
     * Separate from GroupMemberDTO.groupName; nothing in this code keeps the two in step.
     */
    public String groupName;
    public String avatarUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public Byte getIndustryType() {
        return industryType;
    }

    public void setIndustryType(Byte industryType) {
        this.industryType = industryType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
