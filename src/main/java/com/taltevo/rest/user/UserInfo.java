/*
 * User profile holder with public fields and plain accessors that store and return values as
 * given, with no conversion, copying or validation. Lists are kept by reference, and every field
 * starts as null.
 */
package com.taltevo.rest.user;

import java.sql.Timestamp;
import java.util.List;

public class UserInfo {
    /**
     * phones and emails are lists of plain strings, so one user can carry several of each; an
     * empty list and null remain distinct states.
     */
    public List<String> phones;
    public Long id;
    public String avatarUrl;
    public String nickName;
    public String accountName;
    public String company;
    /**
     * A Byte flag with no range check, so any byte value is accepted.
     */
    public Byte showCompanyFlag;
    public String occupation;
    public String statusLine;
    /**
     * Held as free text rather than a date type, so its format is whatever the writer supplies,
     * and nothing here parses it.
     */
    public String birthday;
    public Byte gender;
    public List<String> emails;
    /**
     * avatarUri and avatarUrl are independent fields, so setting one neither fills nor changes the
     * other.
     */
    public String avatarUri;
    /**
     * regionCodes holds Integer codes, while regionId is a Long and regionName a label; the three
     * are set separately and nothing here keeps them consistent.
     */
    public List<Integer> regionCodes;
    /**
     * Each element is a UserIdentifierDetailInfo, and the list is the caller's own object, not a
     * copy.
     */
    public List<UserIdentifierDetailInfo> identifiers;
    public Long regionId;
    public String regionName;
    /**
     * communityId and communityName are set independently, in the same way as the region fields.
     */
    public Long communityId;
    public String communityName;
    public String address;
    /**
     * java.sql.Timestamp adds nanoseconds to java.util.Date, so its equals returns false against a
     * plain Date even for the same instant.
     */
    public Timestamp createTime;

    /**
     * List getters return the stored list itself, so mutating the result changes this object.
     */
    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public Byte getShowCompanyFlag() {
        return showCompanyFlag;
    }

    public void setShowCompanyFlag(Byte showCompanyFlag) {
        this.showCompanyFlag = showCompanyFlag;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public void setStatusLine(String statusLine) {
        this.statusLine = statusLine;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Byte getGender() {
        return gender;
    }

    public void setGender(Byte gender) {
        this.gender = gender;
    }

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public List<Integer> getRegionCodes() {
        return regionCodes;
    }

    public void setRegionCodes(List<Integer> regionCodes) {
        this.regionCodes = regionCodes;
    }

    public List<UserIdentifierDetailInfo> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(List<UserIdentifierDetailInfo> identifiers) {
        this.identifiers = identifiers;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }
}
