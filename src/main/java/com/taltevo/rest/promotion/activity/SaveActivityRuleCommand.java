/*
 * Input for saving an activity rule: id, name, time range, namespace, audience, merchant, type and
 * remark, plus a list of rule-and-goods relation entries. Members are plain accessors with no
 * validation, so an empty or null relation list is stored unchanged.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.discover.ItemType;

import java.util.List;

public class SaveActivityRuleCommand {

    private Long id;
    private String name;
    private Long startTime;
    private Long endTime;
    /**
     * namespaceId is an Integer, matching ListActivityRuleDTO, while merchantId is a Long, unlike
     * ListActivityRuleCommand.
     */
    private Integer namespaceId;
    private String applyPerson;
    private Long merchantId;
    /**
     * activityType is the only primitive field and reads 0 when unset; the rest are references
     * that read null.
     */
    private int activityType;
    private String remark;

    @ItemType(ActivityRulesAndGoodsRelDTO.class)
    private List<ActivityRulesAndGoodsRelDTO> activityRulesAndGoodsRelList;

    public List<ActivityRulesAndGoodsRelDTO> getActivityRulesAndGoodsRelList() {
        return activityRulesAndGoodsRelList;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getApplyPerson() {
        return applyPerson;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getRemark() {
        return remark;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setActivityRulesAndGoodsRelList(List<ActivityRulesAndGoodsRelDTO> activityRulesAndGoodsRelList) {
        this.activityRulesAndGoodsRelList = activityRulesAndGoodsRelList;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }
}
