/*
 * Carries one remind. It holds plan date, time and end date, a description, category and type ids,
 * status and track values, and display strings such as colour, category and creator names. It also
 * holds a route URL, share details and an order number. Every field is public and has a getter and
 * setter that read or write it directly, with no derivation between fields. toString hands the
 * whole object, shared members included, to StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a remind.
 */
public class RemindDTO {
    /**
     * invalidFlag is a Byte code, the same type as the invalidStatus filter of
     * ListSelfRemindCommand; null stays distinct from any code.
     */
    public Byte invalidFlag;
    /**
     * planDate, planTime and planEndDate are separate Longs. None is computed from another in this
     * class, so a setter changes only its own field.
     */
    public Long planDate;
    public Long planTime;
    public Long planEndDate;
    public String planDescription;
    /**
     * sourceType is a String, unlike the Byte codes status, trackStatus and repeatType.
     */
    public String sourceType;
    /**
     * displayCategoryName and displayColour are stored apart from remindCategoryId; this class
     * does not look them up from the category.
     */
    public String displayCategoryName;
    public String remindDisplayName;
    public Byte repeatType;
    public String sourceName;
    public String creatorName;
    public String displayColour;
    public String routeUrl;
    /**
     * ownerUserId is named differently from the ownerId of the remind commands, so code copying
     * between them must map the name by hand.
     */
    public Long ownerUserId;
    public Long id;
    public Long remindCategoryId;
    /**
     * trackRemindId and trackStatus are kept apart from id and status, and each pair is set
     * separately.
     */
    public Long trackRemindId;
    public Byte status;
    public String contactName;
    public Byte trackStatus;
    /**
     * remindTypeId is an Integer while id, remindCategoryId and trackRemindId are Longs, matching
     * the types in CreateOrUpdateRemindCommand.
     */
    public Integer remindTypeId;
    /**
     * shareToMembers, shareCount and shareShortDisplay are three independent fields. Setting the
     * list does not update the count or the display text, so each is set on its own.
     */
    public List<ShareMemberDTO> shareToMembers;
    /**
     * remindTime is another Long, held apart from planDate and planTime.
     */
    public Long remindTime;
    public Integer shareCount;
    public String shareShortDisplay;
    /**
     * defaultOrder is a boxed Integer like RemindCategoryDTO.defaultOrder, and may be null.
     */
    public Integer defaultOrder;

    public Byte getInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(Byte invalidFlag) {
        this.invalidFlag = invalidFlag;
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

    public Long getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(Long planEndDate) {
        this.planEndDate = planEndDate;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getDisplayCategoryName() {
        return displayCategoryName;
    }

    public void setDisplayCategoryName(String displayCategoryName) {
        this.displayCategoryName = displayCategoryName;
    }

    public String getRemindDisplayName() {
        return remindDisplayName;
    }

    public void setRemindDisplayName(String remindDisplayName) {
        this.remindDisplayName = remindDisplayName;
    }

    public Byte getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Byte repeatType) {
        this.repeatType = repeatType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getDisplayColour() {
        return displayColour;
    }

    public void setDisplayColour(String displayColour) {
        this.displayColour = displayColour;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public Long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRemindCategoryId() {
        return remindCategoryId;
    }

    public void setRemindCategoryId(Long remindCategoryId) {
        this.remindCategoryId = remindCategoryId;
    }

    public Long getTrackRemindId() {
        return trackRemindId;
    }

    public void setTrackRemindId(Long trackRemindId) {
        this.trackRemindId = trackRemindId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Byte getTrackStatus() {
        return trackStatus;
    }

    public void setTrackStatus(Byte trackStatus) {
        this.trackStatus = trackStatus;
    }

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public String getShareShortDisplay() {
        return shareShortDisplay;
    }

    public void setShareShortDisplay(String shareShortDisplay) {
        this.shareShortDisplay = shareShortDisplay;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    /**
     * Rendering goes through StringHelper.toJsonString with this object, so the output covers
     * whatever that helper serializes of these fields.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
