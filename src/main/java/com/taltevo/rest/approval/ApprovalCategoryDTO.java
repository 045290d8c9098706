/*
 * Describes one approval category: its id and name, a reminder flag, and how much of it remains,
 * held both as a Double count and as a display string, along with a time unit and tip text for
 * that unit. ListApprovalCategoryBySceneResponse carries a list of these.
 */
package com.taltevo.rest.approval;

/**
 * Data of a approval category.
 */
public class ApprovalCategoryDTO {
    public String categoryName;
    public Long id;
    /**
     * A Byte code; ApprovalCategoryReminderFlag.fromCode turns 0 or 1 into a constant and any
     * other value into null.
     */
    public Byte remainderFlag;
    public String remainCountDisplay;
    /**
     * ApprovalCategoryTimeUnit.fromCode accepts exactly "day" or "hour" and returns null for
     * anything else.
     */
    public String timeUnit;
    public String timeUnitTipInfo;
    /**
     * The count is a Double, so a value such as 1.5 fits, while remainCountDisplay holds the text
     * form separately, and nothing keeps the two in step.
     */
    public Double remainCount;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getRemainderFlag() {
        return remainderFlag;
    }

    public void setRemainderFlag(Byte remainderFlag) {
        this.remainderFlag = remainderFlag;
    }

    public String getRemainCountDisplay() {
        return remainCountDisplay;
    }

    public void setRemainCountDisplay(String remainCountDisplay) {
        this.remainCountDisplay = remainCountDisplay;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getTimeUnitTipInfo() {
        return timeUnitTipInfo;
    }

    public void setTimeUnitTipInfo(String timeUnitTipInfo) {
        this.timeUnitTipInfo = timeUnitTipInfo;
    }

    public Double getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(Double remainCount) {
        this.remainCount = remainCount;
    }
}
