/*
 * Carries one synchronization attempt for a finance voucher, scoped by owner and namespace. It
 * records which voucher, the synchronize type and result codes, start and end times as Long
 * values, and error text in errorJson. All fields are boxed and unconstrained, so each may be
 * null. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

/**
 * @description 更新财务凭证同步记录的command
 */
public class UpdateFinanceVoucherSynchronizeRecordCommand {
    public Long ownerId;
    public String ownerType;
    public Integer namespaceId;
    /**
     * Start and end are independent Long fields; nothing here checks that the end is at or after
     * the start.
     */
    public Long synchronizeEndTime;
    public Byte synchronizeResult;
    public Long synchronizeStartTime;
    public Byte synchronizeType;
    public Long voucherId;
    /**
     * Plain String; this class neither parses nor checks its content.
     */
    public String errorJson;

    public String getErrorJson() {
        return errorJson;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getSynchronizeEndTime() {
        return synchronizeEndTime;
    }

    public Byte getSynchronizeResult() {
        return synchronizeResult;
    }

    public Long getSynchronizeStartTime() {
        return synchronizeStartTime;
    }

    public Byte getSynchronizeType() {
        return synchronizeType;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public void setErrorJson(String errorJson) {
        this.errorJson = errorJson;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setSynchronizeEndTime(Long synchronizeEndTime) {
        this.synchronizeEndTime = synchronizeEndTime;
    }

    public void setSynchronizeResult(Byte synchronizeResult) {
        this.synchronizeResult = synchronizeResult;
    }

    public void setSynchronizeStartTime(Long synchronizeStartTime) {
        this.synchronizeStartTime = synchronizeStartTime;
    }

    public void setSynchronizeType(Byte synchronizeType) {
        this.synchronizeType = synchronizeType;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
