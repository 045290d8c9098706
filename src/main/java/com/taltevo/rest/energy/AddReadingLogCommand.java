/*
 * Request to record one reading for a meter, scoped by namespace, organization and community. It
 * is a plain holder: public fields with matching getters and setters and no validation. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class AddReadingLogCommand {

    public Long communityId;
    public Long meterId;
    public Integer namespaceId;
    /**
     * operateTime is a Long rather than a date type, and this class does not fix its unit.
     */
    public Long operateTime;
    public Long organizationId;
    /**
     * BigDecimal keeps the reading exact in decimal, so a value like 123.45 is not rounded as a
     * double would be.
     */
    public BigDecimal reading;
    public String remark;
    /**
     * resetFlag is a nullable Byte, so a missing value stays distinct from 0.
     */
    public Byte resetFlag;

    public Long getCommunityId() {
        return communityId;
    }

    public Long getMeterId() {
        return meterId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOperateTime() {
        return operateTime;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public BigDecimal getReading() {
        return reading;
    }

    public String getRemark() {
        return remark;
    }

    public Byte getResetFlag() {
        return resetFlag;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setMeterId(Long meterId) {
        this.meterId = meterId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setReading(BigDecimal reading) {
        this.reading = reading;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResetFlag(Byte resetFlag) {
        this.resetFlag = resetFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
