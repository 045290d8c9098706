/*
 * Collects the filters and paging values for listing apartment apply info. Only namespaceId and
 * projectId are marked @NotNull; every other field is an optional boxed value that stays null when
 * absent, so a handler can tell an unset filter from zero.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListApartmentApplyInfoCommand {
    public Long appId;
    /**
     * The two apply-time bounds are independent Long fields, and nothing here checks that both are
     * given or that the start comes before the end.
     */
    public Long applyEndTime;
    public Long applyStartTime;
    /**
     * applyStatus, educationalLevel, marriageFlag and socialSecurityFlag are Byte values, each
     * either null or in the range -128 to 127; no codes are listed in this class.
     */
    public Byte applyStatus;
    public Long currentOrgId;
    public Byte educationalLevel;
    /**
     * keywords is a free string with no length, emptiness or null constraint.
     */
    public String keywords;
    public Byte marriageFlag;
    @NotNull
    public Integer namespaceId;
    /**
     * pageAnchor and pageSize have no bounds here, so a null, zero or negative pageSize reaches
     * the handler unchanged.
     */
    public Long pageAnchor;
    public Integer pageSize;
    @NotNull
    public Long projectId;
    public Byte socialSecurityFlag;

    public Long getAppId() {
        return appId;
    }

    public Long getApplyEndTime() {
        return applyEndTime;
    }

    public Long getApplyStartTime() {
        return applyStartTime;
    }

    public Byte getApplyStatus() {
        return applyStatus;
    }

    public Long getCurrentOrgId() {
        return currentOrgId;
    }

    public Byte getEducationalLevel() {
        return educationalLevel;
    }

    public String getKeywords() {
        return keywords;
    }

    public Byte getMarriageFlag() {
        return marriageFlag;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getProjectId() {
        return projectId;
    }

    public Byte getSocialSecurityFlag() {
        return socialSecurityFlag;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setApplyEndTime(Long applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setApplyStartTime(Long applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public void setApplyStatus(Byte applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setCurrentOrgId(Long currentOrgId) {
        this.currentOrgId = currentOrgId;
    }

    public void setEducationalLevel(Byte educationalLevel) {
        this.educationalLevel = educationalLevel;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMarriageFlag(Byte marriageFlag) {
        this.marriageFlag = marriageFlag;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setSocialSecurityFlag(Byte socialSecurityFlag) {
        this.socialSecurityFlag = socialSecurityFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
