/*
 * Describes one group in full and is the payload of GetRestResponse and CreateRestResponse. It
 * mixes the group's own data (names, avatars, description, creator, creation time, policies,
 * counts, category, type codes and links) with fields whose names start with member, such as
 * memberOf, memberStatus, memberRole and two privilege lists. Every field is public with a
 * matching getter and setter, and the class checks nothing, so any field may be null. Byte codes
 * in clubType and descriptionType map to enum constants through ClubType.fromCode and
 * DescriptionType.fromCode, and discriminator is the string that GroupDiscriminator.fromCode
 * matches.
 */
package com.taltevo.rest.group;

import java.sql.Timestamp;
import java.util.List;

/**
 * Data of a group.
 */
public class GroupDTO {
    /**
     * Boxed Long; it stays null until set, so unboxing it early throws NullPointerException.
     */
    public Long id;
    public Long owningForumId;
    public String name;
    /**
     * Held apart from name; nothing in this class fills one from the other.
     */
    public String alias;
    /**
     * avatar and avatarUrl are set independently, so one may be filled while the other is null;
     * GroupCardDTO carries only avatarUrl.
     */
    public String avatar;
    public String avatarUrl;
    public String description;
    public Long creatorUid;
    /**
     * java.sql.Timestamp, as in BroadcastDTO; its equals only matches other Timestamps, so compare
     * through getTime() when mixing with a plain Date.
     */
    public Timestamp createTime;
    public Byte privateFlag;
    /**
     * Integer, unlike the Byte codes around it, so a join policy value is not limited to the range
     * -128 to 127.
     */
    public Integer joinPolicy;
    /**
     * A Long set on its own; nothing here ties it to topMembers.size().
     */
    public Long memberCount;
    public String tag;
    public Long categoryId;
    public String categoryName;
    /**
     * Plain Byte code with no fromCode helper here; unboxing it while null throws
     * NullPointerException, as with memberStatus below.
     */
    public Byte memberOf;
    public Byte memberStatus;
    public String memberNickName;
    /**
     * Long, not Byte like the other member codes, so role values are not limited to the byte
     * range.
     */
    public Long memberRole;
    public Byte phonePrivateFlag;
    public Byte muteNotificationFlag;
    /**
     * Two separate id lists, one for group and one for forum privileges; their setters keep the
     * caller's list reference rather than a copy.
     */
    public List<Long> memberGroupPrivileges;
    public List<Long> memberForumPrivileges;
    /**
     * String matched exactly by GroupDiscriminator.fromCode: GROUP gives the GROUP constant, while
     * lower-case group or null gives null.
     */
    public String discriminator;
    public Byte isNameEmptyBefore;
    public Long orgId;
    public String phoneNumber;
    /**
     * Byte code read by DescriptionType.fromCode: 1 gives TEXT, and any other value or null gives
     * null.
     */
    public Byte descriptionType;
    public Byte touristPostPolicy;
    /**
     * Held apart from description and descriptionType; nothing here keeps the three consistent.
     */
    public String descriptionUrl;
    /**
     * Byte code for ClubType.fromCode: 1 gives NORMAL, 2 gives GUILD, anything else or null gives
     * null.
     */
    public Byte clubType;
    public Byte approvalStatus;
    public Byte discussionGroupType;
    /**
     * Each entry is a GroupChatMember, which holds only an avatar string.
     */
    public List<GroupChatMember> topMembers;
    /**
     * scanJoinUrl and scanDownloadUrl are two separate strings; neither is derived from id or any
     * other field here.
     */
    public String scanJoinUrl;
    public String scanDownloadUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwningForumId() {
        return owningForumId;
    }

    public void setOwningForumId(Long owningForumId) {
        this.owningForumId = owningForumId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Byte getPrivateFlag() {
        return privateFlag;
    }

    public void setPrivateFlag(Byte privateFlag) {
        this.privateFlag = privateFlag;
    }

    public Integer getJoinPolicy() {
        return joinPolicy;
    }

    public void setJoinPolicy(Integer joinPolicy) {
        this.joinPolicy = joinPolicy;
    }

    public Long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Long memberCount) {
        this.memberCount = memberCount;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Byte getMemberOf() {
        return memberOf;
    }

    public void setMemberOf(Byte memberOf) {
        this.memberOf = memberOf;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public Long getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(Long memberRole) {
        this.memberRole = memberRole;
    }

    public Byte getPhonePrivateFlag() {
        return phonePrivateFlag;
    }

    public void setPhonePrivateFlag(Byte phonePrivateFlag) {
        this.phonePrivateFlag = phonePrivateFlag;
    }

    public Byte getMuteNotificationFlag() {
        return muteNotificationFlag;
    }

    public void setMuteNotificationFlag(Byte muteNotificationFlag) {
        this.muteNotificationFlag = muteNotificationFlag;
    }

    public List<Long> getMemberGroupPrivileges() {
        return memberGroupPrivileges;
    }

    public void setMemberGroupPrivileges(List<Long> memberGroupPrivileges) {
        this.memberGroupPrivileges = memberGroupPrivileges;
    }

    public List<Long> getMemberForumPrivileges() {
        return memberForumPrivileges;
    }

    public void setMemberForumPrivileges(List<Long> memberForumPrivileges) {
        this.memberForumPrivileges = memberForumPrivileges;
    }

    public String getDiscriminator() {
        return discriminator;
    }

    public void setDiscriminator(String discriminator) {
        this.discriminator = discriminator;
    }

    public Byte getIsNameEmptyBefore() {
        return isNameEmptyBefore;
    }

    public void setIsNameEmptyBefore(Byte isNameEmptyBefore) {
        this.isNameEmptyBefore = isNameEmptyBefore;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Byte getDescriptionType() {
        return descriptionType;
    }

    public void setDescriptionType(Byte descriptionType) {
        this.descriptionType = descriptionType;
    }

    public Byte getTouristPostPolicy() {
        return touristPostPolicy;
    }

    public void setTouristPostPolicy(Byte touristPostPolicy) {
        this.touristPostPolicy = touristPostPolicy;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public Byte getClubType() {
        return clubType;
    }

    public void setClubType(Byte clubType) {
        this.clubType = clubType;
    }

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Byte approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public Byte getDiscussionGroupType() {
        return discussionGroupType;
    }

    public void setDiscussionGroupType(Byte discussionGroupType) {
        this.discussionGroupType = discussionGroupType;
    }

    public List<GroupChatMember> getTopMembers() {
        return topMembers;
    }

    public void setTopMembers(List<GroupChatMember> topMembers) {
        this.topMembers = topMembers;
    }

    public String getScanJoinUrl() {
        return scanJoinUrl;
    }

    public void setScanJoinUrl(String scanJoinUrl) {
        this.scanJoinUrl = scanJoinUrl;
    }

    public String getScanDownloadUrl() {
        return scanDownloadUrl;
    }

    public void setScanDownloadUrl(String scanDownloadUrl) {
        this.scanDownloadUrl = scanDownloadUrl;
    }
}
