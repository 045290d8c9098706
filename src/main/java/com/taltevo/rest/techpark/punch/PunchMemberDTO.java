/*
 * Carries one punch member's identifiers, display strings, rule id and a statistics count with its
 * unit. Each field is a public nullable wrapper, and its getter and setter only read or assign it.
 */
package com.taltevo.rest.techpark.punch;

/**
 * Data of a punch member.
 */
public class PunchMemberDTO {
    /**
     * userId and detailId are both kept; nothing here links them or requires either to be set.
     */
    public Long userId;
    public Long detailId;
    public String contractName;
    public String contactAvatar;
    public String departmentName;
    public Long ruleId;
    /**
     * statisticsCount may be null, and statisticsUnit is free text labelling it; the two are set
     * independently, so a count can arrive without a unit.
     */
    public Integer statisticsCount;
    public String statisticsUnit;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Integer getStatisticsCount() {
        return statisticsCount;
    }

    public void setStatisticsCount(Integer statisticsCount) {
        this.statisticsCount = statisticsCount;
    }

    public String getStatisticsUnit() {
        return statisticsUnit;
    }

    public void setStatisticsUnit(String statisticsUnit) {
        this.statisticsUnit = statisticsUnit;
    }
}
