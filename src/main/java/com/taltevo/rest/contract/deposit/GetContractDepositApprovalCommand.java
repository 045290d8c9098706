/*
 * Request parameters for fetching contract deposit approvals: the namespace, contract, category,
 * owner and form value to look up, plus paging controls. The fields are public with pass-through
 * accessors and carry no validation annotations, so any of them may arrive null.
 */
package com.taltevo.rest.contract.deposit;

import com.taltevo.util.StringHelper;

public class GetContractDepositApprovalCommand {
    public Integer namespaceId;
    public Long contractId;
    public Long categoryId;

    public Long ownerId;

    public Long formValueId;
    /**
     * pageNum is a Long and pageSize an Integer, and they are set independently with no range
     * check.
     */
    public Long pageNum;
    public Integer pageSize;

    public GetContractDepositApprovalCommand() {
        // pageNum starts at 1, so a request that omits it asks for the first page. pageSize stays
        // null, which leaves its default to whoever handles the command.
        this.pageNum = 1L;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getContractId() {
        return contractId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Long getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPageNum(Long pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
