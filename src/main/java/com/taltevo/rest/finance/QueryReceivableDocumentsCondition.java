/*
 * Holds the criteria for querying receivable documents as public fields. Each field has a getter
 * and a setter that only read or assign it, with no validation or conversion. Boxed types let any
 * unset criterion stay null. Paging uses pageAnchor with pageSize, as in the receipt-detail and
 * verification conditions. toString hands the object to StringHelper.toJsonString for rendering.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 *  <li>namespaceId: 域空间ID</li>
 *  <li>ids: 获取收款单传的打印记录ids</li>
 *  <li>feeStatus: 应收单状态；0.新增，1.开单，2.审批通过，3.审批未通过，4.部分收款，5.已收款，6.无需收款，7.审核待定; referenced {@link com.taltevo.rest.finance.FeeStatus}</li>
 *  <li>isInvoiced: 是否已开发票；0.未开发票，1.已开发票，2.开票待定</li>
 *  <li>isBookkeeping: 是否已记账;0.无需记账，1.未记账，2.已记账</li>
 *  <li>ownerType: 应收单的所属 Type</li>
 *  <li>ownerIds: 应收单的所属 IDs</li>
 *  <li>merchantIds: 商家IDs</li>
 *  <li>accountSet: 收款单的账套名称</li>
 *  <li>currentAccountPeriod: 收款单的当前会计期</li>
 *  <li>addressId: 应收单的客户Id</li>
 *  <li>pageAnchor: pageAnchor</li>
 *  <li>documentName: 应收单的单据名称</li>
 *  <li>documentId: 应收单的单据Id</li>
 *  <li>pageSize: pageSize</li>
 *  <li>customerName: 应收单关联的客户名称</li>
 * </ul>
 */
public class QueryReceivableDocumentsCondition {
    public Integer namespaceId;
    public String ownerType;
    public List<Long> ownerIds;
    public List<Long> merchantIds;
    /**
     * feeStatus is a raw Byte rather than the FeeStatus type the notes point to, so any byte
     * value, or null, can be set here. The meaning of each code is kept outside this class.
     */
    public Byte feeStatus;
    public String customerName;
    /**
     * addressId and documentId are single Long values, separate from the ids list further down.
     */
    public Long addressId;
    public String documentName;
    public Long documentId;
    /**
     * Only ids carries an ItemType tag naming Long as its element class; ownerIds and merchantIds
     * are lists of Long without one.
     */
    @ItemType(Long.class)
    public List<Long> ids;
    public Byte isInvoiced;
    public String accountSet;
    public Byte isBookkeeping;
    /**
     * currentAccountPeriod is a String, while accountPeriodStart and accountPeriodEnd below are
     * Long values. These two ways of selecting a period are independent fields.
     */
    public String  currentAccountPeriod;
    public Integer pageAnchor;
    public Integer pageSize;
    /**
     * apartmentName and buildingName are text criteria stored exactly as given; the setters do no
     * trimming or case change.
     */
    public String apartmentName;
    public String buildingName;
    public Long accountPeriodStart;
    public Long accountPeriodEnd;
    /**
     * isChooseAllFlag is a Byte, not a Boolean, so besides null it can hold byte values other than
     * 0 and 1.
     */
    public Byte isChooseAllFlag;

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

    public String getBuildingName() {
        return buildingName;
    }

    public String getCurrentAccountPeriod() {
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

    public List<Long> getOwnerIds() {
        return ownerIds;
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

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCurrentAccountPeriod(String currentAccountPeriod) {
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

    public void setOwnerIds(List<Long> ownerIds) {
        this.ownerIds = ownerIds;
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

    @Override
    public String toString() {
        // Delegates rendering to StringHelper.toJsonString with this object as its argument.
        return StringHelper.toJsonString(this);
    }
}
