/*
 * Holds filter and record values for synchronize records: key and voucher ids, namespace and owner
 * scope, synchronize type and result codes, an error text, and a start and end time window. All
 * fields are public boxed types with plain accessors, so each can be null. Unlike the other
 * command classes here, it carries no paging fields. toString renders the object through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

/**
 * synchronizeStartTime and synchronizeEndTime are stored as given and no accessor compares them,
 * so keeping the window ordered is the caller's job.
 */
public class ListFinanceVoucherSynchronizeRecordCommand {
    /**
     * 主键ID
     */
    public Long id;

    /**
     * 凭证ID
     */
    public Long voucherId;

    /**
     * 域空间ID
     */
    public Integer namespaceId;


    /**
     * 所属的类:EhOrganizations
     */
    public String ownerType;

    /**
     * 所属的ID:组织ID或小区ID
     */
    public Long ownerId;


    /**
     * 同步类型
     */
    public Byte synchronizeType;

    /**
     * 同步结果
     */
    public Byte synchronizeResult;

    /**
     * 错误日志
     */
    public String errorJson;

    /**
     * 同步时间起始点
     */
    public Long synchronizeStartTime;

    /**
     * 同步时间结束时间
     */
    public Long synchronizeEndTime;



    /**
     * errorJson is plain String storage; neither accessor parses or validates its content.
     */
    public String getErrorJson() {
        return errorJson;
    }

    public Long getId() {
        return id;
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

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Passes this whole object, errorJson text included, to StringHelper.toJsonString rather than
     * formatting fields here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
