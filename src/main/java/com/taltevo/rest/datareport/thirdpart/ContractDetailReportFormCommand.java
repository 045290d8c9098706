/*
 * Carries the filter, paging and sorting parameters for a contract detail report query as public
 * boxed fields with matching getters and setters, and prints itself as JSON through StringHelper.
 * No field is validated or linked to another: each setter stores its argument as given, so any
 * rule between fields falls to whoever fills and reads the command. Apart from paymentFlag, every
 * field starts as null, so a filter that was never set stays distinguishable from zero or an empty
 * value.
 */
package com.taltevo.rest.datareport.thirdpart;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ContractDetailReportFormCommand {

    /**
     * Every identifier and filter here is a boxed type, so unboxing an unset one throws
     * NullPointerException; for example, assigning a null orgId to a primitive long fails.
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
    public Long buildingId;
    /**
     * These Byte codes are stored exactly as set, with no range check. Any byte from -128 to 127
     * is accepted, and null stays separate from every code.
     */
    public Byte contractOperate;
    public Byte contractType;
    public Byte depositStatus;
    public String keywords;
    /**
     * These are two pairs of Long bounds, one pair per date. Each bound is independent, so a
     * caller may set only a start or only an end. Keeping a start no later than its end is a
     * precondition this class does not check.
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
     * These list forms sit beside the single communityId and dateStr, and nothing ties a list to
     * its single value. The setters keep the passed list itself rather than a copy, so later
     * changes the caller makes to that list show through getCommunityIds and getDateStrList.
     */
    public List<Long> communityIds;
    public List<String> dateStrList;

    /**
     * Unlike every other filter, this one starts at 0 rather than null, so a command built without
     * calling setPaymentFlag still carries 0.
     */
    public Byte paymentFlag = (byte)0;
    public Long categoryItemId;

    //分页查询，anchor: pageNumber(which page you want)
    public Long pageAnchor;
    /**
     * pageNumber is a Long and pageSize an Integer, and both are null until set. Any offset
     * arithmetic on them therefore needs a default first, or unboxing throws NullPointerException.
     */
    public Long pageNumber;
    public Integer pageSize;
    /**
     * sortField is free text and sortType an Integer; neither is checked here against the other or
     * against the field names of the class.
     */
    public String sortField;
    public Integer sortType;

    public Long getCategoryItemId() {
        return categoryItemId;
    }

    public void setCategoryItemId(Long categoryItemId) {
        this.categoryItemId = categoryItemId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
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
     * Passing null replaces the default 0 with null, so readers cannot rely on a non-null flag
     * once this setter has run.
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
