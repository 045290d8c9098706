/*
 * Carries the values for one remind: its id, owner, description, plan date and plan time, type and
 * category ids, a repeat type code and the members to share it with. Every field is public with a
 * getter and setter over it. toString renders the command through StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Request of the create or update remind call.
 */
public class CreateOrUpdateRemindCommand {
    public Long id;
    public Long ownerId;
    public String planDescription;
    /**
     * planDate and planTime are separate Longs, matching the planDate and planTime fields of
     * RemindDTO, so each can be set or left null on its own.
     */
    public Long planDate;
    public Long planTime;
    /**
     * remindTypeId is an Integer while remindCategoryId is a Long, the same split RemindDTO keeps.
     */
    public Integer remindTypeId;
    public Long remindCategoryId;
    /**
     * The repeat type is a Byte code, the same type as RemindDTO.repeatType; null stays distinct
     * from any code.
     */
    public Byte repeatType;
    public List<ShareMemberDTO> shareToMembers;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public Long getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Long planDate) {
        this.planDate = planDate;
    }

    public Long getPlanTime() {
        return planTime;
    }

    public void setPlanTime(Long planTime) {
        this.planTime = planTime;
    }

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public Long getRemindCategoryId() {
        return remindCategoryId;
    }

    public void setRemindCategoryId(Long remindCategoryId) {
        this.remindCategoryId = remindCategoryId;
    }

    public Byte getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Byte repeatType) {
        this.repeatType = repeatType;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
