/*
 * Flat response holding one user's profile: identity, community and region, avatar, personal
 * details, address, contact lists, account and namespace data. Every field is public and also has
 * a getter and setter, with no validation or derived values, so whatever the filling code sets is
 * returned unchanged. Ids travel beside their display names (communityId with communityName,
 * regionId with regionName, addressId with address, homeTown with hometownName), and nothing here
 * keeps each pair consistent.
 */
package com.taltevo.rest.promotion.logon;

import java.util.List;

public class UserInfoCommandResponse {
    /**
     * This id is a String, while the other ids in this class are Long or Integer.
     */
    public String id;

    public String uuid;

    public String nickName;

    public Long communityId;

    public String communityName;

    public Long regionId;

    public String regionName;

    /**
     * Held as its own string beside regionId and regionName; none of the three is computed from
     * the others.
     */
    public String regionPath;

    /* 头像URL */
    public String avatarUrl;

    /* 头像URI  */
    public String avatarUri;

    /**
     * Raw Byte with no mapping to named values in this class; null is allowed.
     */
    public Byte gender;

    public String school;

    public String company;

    public String occupation;

    public Long addressId;

    public String address;

    /**
     * Kept as free text rather than a date type, so no format is checked here.
     */
    public String birthday;

    /**
     * Numeric id paired with hometownName. Note the different capitalisation, homeTown versus
     * hometownName, which the accessor names follow.
     */
    public Long homeTown;

    public String hometownName;

    public String statusLine;

    /**
     * Neither list is copied. setEmails and setPhones keep the caller's list, and the getters hand
     * back that same list, so changes on either side are shared. Either list may be null.
     */
    public List<String> emails;

    public List<String> phones;

    public String accountName;

    /**
     * Passed through unchanged as a plain string, alongside the Integer namespaceId.
     */
    public String namespaceUserToken;

    public Integer namespaceId;

    /**
     * The field is spelled all lowercase, so its accessors are getOpenid and setOpenid.
     */
    public String openid;

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public Long getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionPath() {
        return regionPath;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public Byte getGender() {
        return gender;
    }

    public String getSchool() {
        return school;
    }

    public String getCompany() {
        return company;
    }

    public String getOccupation() {
        return occupation;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public Long getHomeTown() {
        return homeTown;
    }

    public String getHometownName() {
        return hometownName;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public List<String> getEmails() {
        return emails;
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getNamespaceUserToken() {
        return namespaceUserToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOpenid() {
        return openid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionPath(String regionPath) {
        this.regionPath = regionPath;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHomeTown(Long homeTown) {
        this.homeTown = homeTown;
    }

    public void setHometownName(String hometownName) {
        this.hometownName = hometownName;
    }

    public void setStatusLine(String statusLine) {
        this.statusLine = statusLine;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setNamespaceUserToken(String namespaceUserToken) {
        this.namespaceUserToken = namespaceUserToken;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
