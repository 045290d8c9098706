/*
 * Records one synchronization attempt for a voucher: the voucher, type and result codes for the
 * attempt, its start and end times and an error payload, scoped by namespace and owner. Each
 * public field has matching getters and setters, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

public class CreateFinanceVoucherSynchronizeRecordCommand {

    /**
     * errorJson is held as a plain String, and nothing here parses it or checks that it is
     * well-formed.
     */
    public String errorJson;
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    /**
     * The start and end times are separate Longs, and nothing here checks that the end is not
     * before the start or fixes their unit.
     */
    public Long synchronizeEndTime;
    /**
     * The result and type are boxed Byte codes whose meanings this class does not define.
     */
    public Byte synchronizeResult;
    public Long synchronizeStartTime;
    public Byte synchronizeType;
    public Long voucherId;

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
