/*
 * Request to record a reading against a task meter rather than a plain meter. It has the same
 * namespace, organization and community scope, operate time, reading, remark and reset flag as
 * AddReadingLogCommand. Accessors are plain, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class AddTaskMeterReadingCommand {

    public Long communityId;
    public Integer namespaceId;
    public Long operateTime;
    public Long organizationId;
    /**
     * BigDecimal keeps decimal readings exact, for example 0.1 stays 0.1 instead of a nearby
     * binary fraction.
     */
    public BigDecimal reading;
    public String remark;
    /**
     * A nullable Byte, so an absent flag is distinct from 0.
     */
    public Byte resetFlag;
    /**
     * taskMeterId takes the place of the meterId used by AddReadingLogCommand and is the only
     * field the two requests do not share.
     */
    public Long taskMeterId;

    public Long getCommunityId() {
        return communityId;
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

    public Long getTaskMeterId() {
        return taskMeterId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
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

    public void setTaskMeterId(Long taskMeterId) {
        this.taskMeterId = taskMeterId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
