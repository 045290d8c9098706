/*
 * Gathers what is needed to create a plan: scope ids, a name, a cycle code, period settings,
 * executor groups and meter ids. It only stores values through public fields and accessors, with
 * no validation, and toString defers to StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreatePlanCommand {
    public Integer namespaceId;
    public Long organizationId;
    public Long communityId;
    public String name;
    /**
     * Raw Byte; CycleType.fromCode maps 1 and 2 to MONTH and YEAR and returns null for any other
     * code, so the result needs a null check.
     */
    public Byte cycleType; // 抄表周期，1=月，2=年
    public List<PeriodSettingDTO> periodSettings; // 周期设置
    public List<PlanGroupDTO> executors; // 执行组
    /**
     * Unlike the other lists here, meterIds holds plain Long ids rather than DTOs; an empty or
     * null list is stored as given.
     */
    public List<Long> meterIds; 
    
    public Integer getNamespaceId() {
        return namespaceId;
    }
    public Long getOrganizationId() {
        return organizationId;
    }
    public Long getCommunityId() {
        return communityId;
    }
    public String getName() {
        return name;
    }
    public Byte getCycleType() {
        return cycleType;
    }
    public List<PeriodSettingDTO> getPeriodSettings() {
        return periodSettings;
    }
    public List<PlanGroupDTO> getExecutors() {
        return executors;
    }
    public List<Long> getMeterIds() {
        return meterIds;
    }
    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }
    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setCycleType(Byte cycleType) {
        this.cycleType = cycleType;
    }
    public void setPeriodSettings(List<PeriodSettingDTO> periodSettings) {
        this.periodSettings = periodSettings;
    }
    public void setExecutors(List<PlanGroupDTO> executors) {
        this.executors = executors;
    }
    public void setMeterIds(List<Long> meterIds) {
        this.meterIds = meterIds;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
