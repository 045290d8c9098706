/*
 * Describes one activity rule for list display: id, name, validity window, namespace, applicable
 * audience, status, lock flag, type and the list of discount rule descriptions. It implements
 * Serializable and is filled and read only through plain accessors.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class ListActivityRuleDTO implements Serializable {

    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -4216800014317827694L;

    private Long id;
    private String name;
    /**
     * Start and end are java.sql.Timestamp, while the save and list commands pass times as Long.
     */
    private Timestamp startTime;
    private Timestamp endTime;
    /**
     * namespaceId is an Integer here while ListActivityRuleCommand carries it as Long.
     */
    private Integer namespaceId;
    //    活动适用人群
    private String applyPerson;
    //    状态
    private Byte status;
    //    是否锁定
    private Byte isLock;
    //    活动类型
    private Integer activityType;

    @ItemType(ActivityDiscountRuleDescription.class)
    private List<ActivityDiscountRuleDescription> activityDiscountRuleDescriptionList;

    public List <ActivityDiscountRuleDescription> getActivityDiscountRuleDescriptionList() {
        return activityDiscountRuleDescriptionList;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    /**
     * isLock is a Byte flag and is null when never set.
     */
    public Byte getIsLock() {
        return isLock;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setActivityDiscountRuleDescriptionList(List <ActivityDiscountRuleDescription> activityDiscountRuleDescriptionList) {
        this.activityDiscountRuleDescriptionList = activityDiscountRuleDescriptionList;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsLock(Byte isLock) {
        this.isLock = isLock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
