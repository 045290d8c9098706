/*
 * Carries one member's record in a group: the membership row, display data for the member and for
 * the inviter, phone details and a nested guild application. Every field is a nullable wrapper or
 * reference, so each one stays null until a setter or a direct assignment fills it. Fields are
 * public and also have plain getters and setters that read and write the same field with no checks
 * or conversion, so both ways of access are interchangeable.
 */
package com.taltevo.rest.group;

import java.sql.Timestamp;

/**
 * Data of a group member.
 */
public class GroupMemberDTO {
    public Long id;
    public Long groupId;
    public String groupName;
    /**
     * Member type is kept as free text, and nothing in this class limits its values.
     */
    public String memberType;
    public Long memberId;
    /**
     * Same Long type as the role ids in ListMemberInRoleCommand.roleIds.
     */
    public Long memberRole;
    public String memberNickName;
    public String memberAvatar;
    public String memberAvatarUrl;
    /**
     * Holds a GroupMemberStatus code. GroupMemberStatus.fromCode turns it back into the enum: 2
     * gives ACTIVE, and null or any code outside 0 to 4 gives null.
     */
    public Byte memberStatus;
    public Long inviterUid;
    public String inviterNickName;
    public String inviterAvatar;
    public String inviterAvatarUrl;
    /**
     * Timestamp is mutable and the getters return the stored reference, so changing a returned
     * value also changes this record.
     */
    public Timestamp inviteTime;
    public Timestamp createTime;
    public Timestamp approveTime;
    /**
     * Stored as a raw Byte flag, with no conversion in this class.
     */
    public Byte phonePrivateFlag;
    public String cellPhone;
    public Byte muteNotificationFlag;
    /**
     * Nested application data that is null unless set, so readers check it before use.
     */
    public GuildApplyDTO guildApplyDTO;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getMemberRole() {
        return memberRole;
    }

    public void setMemberRole(Long memberRole) {
        this.memberRole = memberRole;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public String getMemberAvatarUrl() {
        return memberAvatarUrl;
    }

    public void setMemberAvatarUrl(String memberAvatarUrl) {
        this.memberAvatarUrl = memberAvatarUrl;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public Long getInviterUid() {
        return inviterUid;
    }

    public void setInviterUid(Long inviterUid) {
        this.inviterUid = inviterUid;
    }

    public String getInviterNickName() {
        return inviterNickName;
    }

    public void setInviterNickName(String inviterNickName) {
        this.inviterNickName = inviterNickName;
    }

    public String getInviterAvatar() {
        return inviterAvatar;
    }

    public void setInviterAvatar(String inviterAvatar) {
        this.inviterAvatar = inviterAvatar;
    }

    public String getInviterAvatarUrl() {
        return inviterAvatarUrl;
    }

    public void setInviterAvatarUrl(String inviterAvatarUrl) {
        this.inviterAvatarUrl = inviterAvatarUrl;
    }

    public Timestamp getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(Timestamp inviteTime) {
        this.inviteTime = inviteTime;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Timestamp getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(Timestamp approveTime) {
        this.approveTime = approveTime;
    }

    public Byte getPhonePrivateFlag() {
        return phonePrivateFlag;
    }

    public void setPhonePrivateFlag(Byte phonePrivateFlag) {
        this.phonePrivateFlag = phonePrivateFlag;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public Byte getMuteNotificationFlag() {
        return muteNotificationFlag;
    }

    public void setMuteNotificationFlag(Byte muteNotificationFlag) {
        this.muteNotificationFlag = muteNotificationFlag;
    }

    /**
     * Returns the nested object itself, not a copy, so edits made through it show up in this
     * member record.
     */
    public GuildApplyDTO getGuildApplyDTO() {
        return guildApplyDTO;
    }

    public void setGuildApplyDTO(GuildApplyDTO guildApplyDTO) {
        this.guildApplyDTO = guildApplyDTO;
    }
}
