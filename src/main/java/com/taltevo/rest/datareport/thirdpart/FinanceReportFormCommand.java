/*
 * Carries the filter, paging and sorting parameters for a finance report query as public boxed
 * fields with getters and setters, and renders itself as JSON through StringHelper. Its fields
 * match ContractDetailReportFormCommand in this package one for one, but the two are separate
 * types, so a field added to one does not appear in the other. Setters store values as given with
 * no validation or cross-field rule, and every field except paymentFlag starts as null.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FinanceReportFormCommand {

    /**
     * All of these are boxed types that are null until set, so unboxing an unset namespaceId or
     * orgId into an int or long throws NullPointerException.
     */
    public Long taskId;
    public Integer namespaceId;
    public Long orgId;
    public String dateStr;
    public String contractNumber;
    public String name;
    public String customerName;
    public Long communityId;
    public Long addressId;

    /**
     * These accessors sit among the field declarations, but their position has no effect: they
     * read and write addressId like any other accessor pair.
     */
    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public Long buildingId;
    /**
     * These Byte codes are kept exactly as set with no range check, and null stays distinct from
     * every byte value, 0 included.
     */
    public Byte contractOperate;
    public Byte contractType;
    public Byte depositStatus;
    public String keywords;
    /**
     * These are two independent pairs of Long bounds, one pair per date. Either end of a pair may
     * be set alone, and the start is not checked to come before the end.
     */
    public Long dateBeginSearchStart;
    public Long dateBeginSearchEnd;
    public Long dateEndSearchStart;
    public Long dateEndSearchEnd;
    public String sponsorName;
    public Long categoryId;
    public Byte customerType;
    public Byte status;

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getStatus() {
        return status;
    }

    /**
     * Both lists live beside the single communityId and dateStr with no link between them. The
     * setters store the caller's list reference itself, so later changes to that list are visible
     * through the getters.
     */
    public List<Long> communityIds;
    public List<String> dateStrList;

    /**
     * This is the only field with a non-null default: it starts at 0, so a freshly built command
     * reports 0 here even if no caller set it.
     */
    public Byte paymentFlag = (byte)0;
    public Long categoryItemId;

    //分页查询，anchor: pageNumber(which page you want)
    public Long pageAnchor;
    /**
     * pageNumber is a Long and pageSize an Integer, and both stay null until set, so a default is
     * needed before using them in arithmetic.
     */
    public Long pageNumber;
    public Integer pageSize;
    /**
     * sortField is free text and sortType an Integer, stored without checking either against the
     * other or against the fields of this class.
     */
    public String sortField;
    public Integer sortType;

    public Long getCategoryItemId() {
        return categoryItemId;
    }

    public void setCategoryItemId(Long categoryItemId) {
        this.categoryItemId = categoryItemId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public Byte getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Byte customerType) {
        this.customerType = customerType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public void setDateEndSearchEnd(Long dateEndSearchEnd) {
        this.dateEndSearchEnd = dateEndSearchEnd;
    }

    public Long getDateEndSearchEnd() {
        return dateEndSearchEnd;
    }

    public void setDateEndSearchStart(Long dateEndSearchStart) {
        this.dateEndSearchStart = dateEndSearchStart;
    }

    public Long getDateEndSearchStart() {
        return dateEndSearchStart;
    }

    public void setDateBeginSearchEnd(Long dateBeginSearchEnd) {
        this.dateBeginSearchEnd = dateBeginSearchEnd;
    }

    public Long getDateBeginSearchEnd() {
        return dateBeginSearchEnd;
    }

    public Long getDateBeginSearchStart() {
        return dateBeginSearchStart;
    }

    public void setDateBeginSearchStart(Long dateBeginSearchStart) {
        this.dateBeginSearchStart = dateBeginSearchStart;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setDepositStatus(Byte depositStatus) {
        this.depositStatus = depositStatus;
    }

    public Byte getDepositStatus() {
        return depositStatus;
    }

    public void setContractType(Byte contractType) {
        this.contractType = contractType;
    }

    public Byte getContractType() {
        return contractType;
    }

    public void setContractOperate(Byte contractOperate) {
        this.contractOperate = contractOperate;
    }

    public Byte getContractOperate() {
        return contractOperate;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public List<String> getDateStrList() {
        return dateStrList;
    }

    public void setDateStrList(List<String> dateStrList) {
        this.dateStrList = dateStrList;
    }

    public List<Long> getCommunityIds() {
        return communityIds;
    }

    public void setCommunityIds(List<Long> communityIds) {
        this.communityIds = communityIds;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Long pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Byte getPaymentFlag() {
        return paymentFlag;
    }

    /**
     * Accepts null, which replaces the 0 default, so readers should not assume the flag is
     * non-null after this setter has run.
     */
    public void setPaymentFlag(Byte paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
