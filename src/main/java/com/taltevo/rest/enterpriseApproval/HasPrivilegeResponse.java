/*
 * Reports three privilege flags as boxed bytes, built either through the setters or through the
 * three-argument constructor. Any flag left unset is null, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

public class HasPrivilegeResponse {
    public Byte hasModelPrivilege; //是否含有模版权限
    public Byte hasRecordPrivilege; //是否含有记录权限
    public Byte hasFlowPrivilege; //是否含有审批流程权限

    public HasPrivilegeResponse() {
    }

    public Byte getHasFlowPrivilege() {
        return hasFlowPrivilege;
    }

    public Byte getHasModelPrivilege() {
        return hasModelPrivilege;
    }

    public Byte getHasRecordPrivilege() {
        return hasRecordPrivilege;
    }

    public void setHasFlowPrivilege(Byte hasFlowPrivilege) {
        this.hasFlowPrivilege = hasFlowPrivilege;
    }

    public void setHasModelPrivilege(Byte hasModelPrivilege) {
        this.hasModelPrivilege = hasModelPrivilege;
    }

    public void setHasRecordPrivilege(Byte hasRecordPrivilege) {
        this.hasRecordPrivilege = hasRecordPrivilege;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Parameter order is model, record, flow, which matches the field declaration order but not
     * the getter order. All three are Byte, so a swapped call still compiles and silently assigns
     * the wrong flags.
     */
    public HasPrivilegeResponse(Byte hasModelPrivilege, Byte hasRecordPrivilege, Byte hasFlowPrivilege) {
        this.hasModelPrivilege = hasModelPrivilege;
        this.hasRecordPrivilege = hasRecordPrivilege;
        this.hasFlowPrivilege = hasFlowPrivilege;
    }
}
