/*
 * Carries the filters and paging inputs of a request that lists receivable documents, as a mutable
 * bean whose every field is public and also reachable through a matching getter and setter.
 * Nothing here validates or defaults a value. Every field is a boxed type, so an unset one stays
 * null, and a caller that unboxes it into a primitive gets a NullPointerException. toString hands
 * the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFinancialReceivableDocumentsCommand {

    @ItemType(Long.class)
    public List<Long> merchantIds;
    /**
     * accountPeriodEnd pairs with accountPeriodStart further down. Nothing in this class checks
     * that the start is not after the end, so any such rule belongs to the code that reads them.
     */
    public Long accountPeriodEnd;
    @ItemType(Long.class)
    public List<Long> ids; //应收列表id
    public Integer namespaceId;
    public Long organizationId;
    public Long appId;
    public String accountSet;
    /**
     * The three Byte flags isInvoiced, isBookkeeping and feeStatus have no allowed values defined
     * here. Null is the unset state, distinct from any byte value.
     */
    public Byte isInvoiced;
    public Byte isBookkeeping;
    public Byte feeStatus;
    public Long documentId;
    /**
     * pageAnchor and pageSize are separate Integers with no default or lower bound enforced here,
     * so a null pageSize reaches the reader unchanged.
     */
    public Integer pageAnchor;
    public Integer pageSize;
    public Long currentAccountPeriod;
    public Long accountPeriodStart;
    public String documentName;
    public Long addressId;
    public String buildingName;
    public String apartmentName;
    public String customerName;
    /**
     * ownerId and ownerType are independent fields, and nothing here ties a given ownerType string
     * to an id.
     */
    public Long ownerId;
    public String ownerType;
    public Byte isChooseAllFlag; //全选状态标识

    public Long getAccountPeriodEnd() {
        return accountPeriodEnd;
    }

    public Long getAccountPeriodStart() {
        return accountPeriodStart;
    }

    public String getAccountSet() {
        return accountSet;
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public Long getAppId() {
        return appId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Long getCurrentAccountPeriod() {
        return currentAccountPeriod;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public Byte getFeeStatus() {
        return feeStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so mutating the result changes this command;
     * setIds likewise keeps the caller's reference.
     */
    public List<Long> getIds() {
        return ids;
    }

    public Byte getIsBookkeeping() {
        return isBookkeeping;
    }

    public Byte getIsChooseAllFlag() {
        return isChooseAllFlag;
    }

    public Byte getIsInvoiced() {
        return isInvoiced;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Integer getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setAccountPeriodEnd(Long accountPeriodEnd) {
        this.accountPeriodEnd = accountPeriodEnd;
    }

    public void setAccountPeriodStart(Long accountPeriodStart) {
        this.accountPeriodStart = accountPeriodStart;
    }

    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCurrentAccountPeriod(Long currentAccountPeriod) {
        this.currentAccountPeriod = currentAccountPeriod;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setFeeStatus(Byte feeStatus) {
        this.feeStatus = feeStatus;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setIsBookkeeping(Byte isBookkeeping) {
        this.isBookkeeping = isBookkeeping;
    }

    public void setIsChooseAllFlag(Byte isChooseAllFlag) {
        this.isChooseAllFlag = isChooseAllFlag;
    }

    public void setIsInvoiced(Byte isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Integer pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Delegates text output to StringHelper.toJsonString with this object, so logs of a command
     * show whatever that helper renders for it.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
