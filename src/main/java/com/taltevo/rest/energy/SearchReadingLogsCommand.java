/*
 * Request filter for a paged search of reading records, the query side of ReadingLogDTO. Beyond
 * paging and scope ids, it filters by one id per category level, source type, operator name, an
 * operate-time window, use type, meter type and a keyword. All fields are nullable and unchecked.
 * Unlike SearchMetersCommand, each category level takes a single id rather than a list.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class SearchReadingLogsCommand {

    /**
     * Anchor and size for paging; either may be null and neither is range-checked.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Integer namespaceId;

    public Long communityId;

    public Long organizationId;

    /**
     * Single ids, one per category level, matching the meterCategoryId, secondMeterCategoryId and
     * thirdMeterCategoryId fields of ReadingLogDTO.
     */
    public Long meterCategoryId;

    public Long secondMeterCategoryId;

    public Long thirdMeterCategoryId;

    // 来源类型
    public Byte sourceType;

    /**
     * Operator name is text; ReadingLogDTO stores both an operator id and a name, but this command
     * filters only by name.
     */
    public String operatorName;

    /**
     * Window bounds are Long values with no unit fixed here, while ReadingLogDTO.operateTime is a
     * Timestamp, so comparing them needs a conversion outside this class; either bound may be
     * null, and start is not checked to come before end.
     */
    public Long operateTimeStart;

    public Long operateTimeEnd;

    // 仪表用途
    public Byte meterUseType;

    // 水 电
    public Byte meterType;

    // 关键字
    public String keyword;

    public Long getCommunityId() {
        return communityId;
    }

    public String getKeyword() {
        return keyword;
    }

    public Long getMeterCategoryId() {
        return meterCategoryId;
    }

    public Byte getMeterType() {
        return meterType;
    }

    public Byte getMeterUseType() {
        return meterUseType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOperateTimeEnd() {
        return operateTimeEnd;
    }

    public Long getOperateTimeStart() {
        return operateTimeStart;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getSecondMeterCategoryId() {
        return secondMeterCategoryId;
    }

    public Byte getSourceType() {
        return sourceType;
    }

    public Long getThirdMeterCategoryId() {
        return thirdMeterCategoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMeterCategoryId(Long meterCategoryId) {
        this.meterCategoryId = meterCategoryId;
    }

    public void setMeterType(Byte meterType) {
        this.meterType = meterType;
    }

    public void setMeterUseType(Byte meterUseType) {
        this.meterUseType = meterUseType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperateTimeEnd(Long operateTimeEnd) {
        this.operateTimeEnd = operateTimeEnd;
    }

    public void setOperateTimeStart(Long operateTimeStart) {
        this.operateTimeStart = operateTimeStart;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSecondMeterCategoryId(Long secondMeterCategoryId) {
        this.secondMeterCategoryId = secondMeterCategoryId;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    public void setThirdMeterCategoryId(Long thirdMeterCategoryId) {
        this.thirdMeterCategoryId = thirdMeterCategoryId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
