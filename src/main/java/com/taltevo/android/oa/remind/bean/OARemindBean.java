/*
 * Holds one reminder for the list screens as nullable fields with plain getters and setters;
 * equals and hashCode treat two beans as the same reminder exactly when their ids match.
 */
package com.taltevo.android.oa.remind.bean;

import com.taltevo.rest.remind.ShareMemberDTO;
import java.util.List;

/**
 * 提醒
 */
public class OARemindBean {
    /**
     * The id alone defines identity in equals and hashCode; the main screen also opens own
     * reminders by it and sends it in the sort order.
     */
    private Long id;
    private String contactName;
    /**
     * Compared with the cached user id to decide whether the viewer owns the reminder.
     */
    private Long ownerUserId;
    private String planDescription;
    private Long planDate;
    private Long planTime;
    private Byte repeatType;
    private Integer remindTypeId;
    private String remindDisplayName;
    private Long remindTime;
    private Long remindCategoryId;
    private String displayCategoryName;
    private String displayColour;
    private Byte status;
    private List<ShareMemberDTO> shareToMembers;
    private Integer shareCount;
    private String shareShortDisplay;
    private Byte trackStatus;
    /**
     * Used instead of id when an own-list reminder owned by another user is opened.
     */
    private Long trackRemindId;
    private Integer defaultOrder;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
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

    public Byte getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Byte repeatType) {
        this.repeatType = repeatType;
    }

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public String getRemindDisplayName() {
        return remindDisplayName;
    }

    public void setRemindDisplayName(String remindDisplayName) {
        this.remindDisplayName = remindDisplayName;
    }

    public Long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Long remindTime) {
        this.remindTime = remindTime;
    }

    public Long getRemindCategoryId() {
        return remindCategoryId;
    }

    public void setRemindCategoryId(Long remindCategoryId) {
        this.remindCategoryId = remindCategoryId;
    }

    public String getDisplayCategoryName() {
        return displayCategoryName;
    }

    public void setDisplayCategoryName(String displayCategoryName) {
        this.displayCategoryName = displayCategoryName;
    }

    public String getDisplayColour() {
        return displayColour;
    }

    public void setDisplayColour(String displayColour) {
        this.displayColour = displayColour;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public List<ShareMemberDTO> getShareToMembers() {
        return shareToMembers;
    }

    public void setShareToMembers(List<ShareMemberDTO> shareToMembers) {
        this.shareToMembers = shareToMembers;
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

    public Byte getTrackStatus() {
        return trackStatus;
    }

    public void setTrackStatus(Byte trackStatus) {
        this.trackStatus = trackStatus;
    }

    public Long getTrackRemindId() {
        return trackRemindId;
    }

    public void setTrackRemindId(Long trackRemindId) {
        this.trackRemindId = trackRemindId;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    /**
     * 同一id即同一条
     */
    @Override
    public boolean equals(Object o) {
        // Same id means same reminder, even when every other field differs; for example, two beans
        // with id 7 are equal.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null and accepts subclasses.
        if (!(o instanceof OARemindBean)) {
            return false;
        }
        Long otherId = ((OARemindBean) o).id;
        // Two beans whose ids are both null also count as equal.
        return id == null ? otherId == null : id.equals(otherId);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, otherwise Long's hash is used, so equal ids
        // always give equal hashes.
        return id == null ? 0 : id.hashCode();
    }
}
