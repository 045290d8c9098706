/*
 * One operate log entry: its id, namespace, operation type code with display text, a detail
 * string, organization, operator id and name, and the time as a java.sql.Timestamp. Fields are
 * public with plain accessors, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class OperateLogDto {
    public Long id;
    public Integer namespaceId;
    public Byte operateType;
    public String operateTypeText;
    public String operateDetail;
    public Long organizationId;
    public Long operatorUid;
    public String operatorName;
    public Timestamp operateTime;

    public OperateLogDto() {
    }

    public Long getId() {
        return id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOperateDetail() {
        return operateDetail;
    }

    /**
     * Timestamp is mutable and this getter returns the stored instance itself, so changing the
     * returned object changes this entry.
     */
    public Timestamp getOperateTime() {
        return operateTime;
    }

    /**
     * operateType and operateTypeText are set separately; nothing here keeps the text in step with
     * the code.
     */
    public Byte getOperateType() {
        return operateType;
    }

    public String getOperateTypeText() {
        return operateTypeText;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperateDetail(String operateDetail) {
        this.operateDetail = operateDetail;
    }

    public void setOperateTime(Timestamp operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperateType(Byte operateType) {
        this.operateType = operateType;
    }

    public void setOperateTypeText(String operateTypeText) {
        this.operateTypeText = operateTypeText;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
