/*
 * Holds the filter, sorting and paging criteria for a bill item query as a mutable bean, whose
 * public fields can be set directly or through the setters. Several filters come in both a
 * single-value and a list form: owner, charging item, bill group and status. getOwnerIds is the
 * only member that reconciles such a pair; it folds ownerId into ownerIds and writes the result
 * back into the object. Date bounds are kept as unparsed strings and flags as Byte codes, so any
 * format or value checks happen in the code that consumes the condition.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.rest.asset.ReSortCmd;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <ul>
 * <li>namespaceId：域名空间</li>
 * <li>ownerId：项目ID</li>
 * <li>buildingId：楼栋ID</li>
 * <li>buildingName：楼栋名称</li>
 * <li>apartmentName：门牌号</li>
 * <li>contractId：合同ID</li>
 * <li>contractNum：合同编号</li>
 * <li>billGroupId：账单组ID</li>
 * <li>billDateStrBegin：出账开始时间</li>
 * <li>billDateStrEnd：出账结束时间</li>
 * <li>status：账单状态</li>
 * <li>billIds：账单ID</li>
 * </ul>
 */
public class QueryBillItemsCondition {
    /**
     * Every field is a boxed type or a reference, so an unset criterion stays null; no field is
     * given a default here.
     */
    public Integer namespaceId;
    public Long ownerId;
    /**
     * List form of ownerId. Reading it through getOwnerIds adds ownerId to it, while direct field
     * access sees the list exactly as it was set.
     */
    public List<Long> ownerIds;
    public Long buildingId;
    public String buildingName;
    public String apartmentName;
    public Long addressId;
    public Long contractId;
    public String contractNum;
    public String customerName;
    public Long bizPayeeId;
    public String customerType;
    /**
     * chargingItemIds and chargingItemsId are separate fields with no link in this class, so
     * setting one never fills the other.
     */
    public List<Long> chargingItemIds;
    public Long chargingItemsId;
    public List<Long> billIds;
    /**
     * billGroupId and billGroupIdList, like status and statusList, are independent; neither getter
     * merges the single value into its list.
     */
    public Long billGroupId;
    public List<Long> billGroupIdList;
    /**
     * The generation, bill and bill-item date ranges are each a begin and end pair of strings
     * stored as given. They are not parsed or ordered here, so an end earlier than its begin
     * passes through unchanged.
     */
    public String dateStrGenerationBegin;
    public String dateStrGenerationEnd;
    public String billDateStrBegin;
    public String billDateStrEnd;
    public List<Byte> statusList;
    public Byte status;
    public List<ReSortCmd> sorts;
    /**
     * pageSize and pageAnchor carry the paging values; the anchor is a Long here, while the two
     * report conditions in this package use Integer.
     */
    public Integer pageSize;
    public Long pageAnchor;
    public Long updateTime;
    /**
     * Both flags are plain Byte values; this class defines no allowed codes for them and checks
     * none.
     */
    public Byte showAllBillItemsFlag;
    public Byte showSettledBillItemsFlag;
    public String ownerType;
    public String sourceName;
    public String billItemDateStrBegin;
    public String billItemDateStrEnd;
    public Long orgId;
    public Long categoryId;
    public Long sourceId;
    public String sourceType;
    public Long targetId;

    public Long getAddressId() {
        return addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getBillDateStrBegin() {
        return billDateStrBegin;
    }

    public String getBillDateStrEnd() {
        return billDateStrEnd;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public List<Long> getBillGroupIdList() {
        return billGroupIdList;
    }

    public List<Long> getBillIds() {
        return billIds;
    }

    public String getBillItemDateStrBegin() {
        return billItemDateStrBegin;
    }

    public String getBillItemDateStrEnd() {
        return billItemDateStrEnd;
    }

    public Long getBizPayeeId() {
        return bizPayeeId;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public List<Long> getChargingItemIds() {
        return chargingItemIds;
    }

    public Long getChargingItemsId() {
        return chargingItemsId;
    }

    public Long getContractId() {
        return contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDateStrGenerationBegin() {
        return dateStrGenerationBegin;
    }

    public String getDateStrGenerationEnd() {
        return dateStrGenerationEnd;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    //把ownerId并入ownerIds，并去掉其中的空值
    public List<Long> getOwnerIds() {
        // Nothing is merged or cleaned unless ownerId is set. With ownerId null, the stored list
        // is returned as is, null entries included, or null when no list was set.
        if(ownerId != null) {
            if(ownerIds == null)
                ownerIds = new ArrayList<Long>();
            else
                for(Iterator<Long> iterator = ownerIds.iterator(); iterator.hasNext();) {
                    // Null entries are dropped through the iterator, because removing from the
                    // list inside a for-each loop would throw ConcurrentModificationException.
                    // This branch runs only when a list already existed, and that list must
                    // support remove.
                    if(iterator.next() == null)
                        iterator.remove();
                }
            // The contains check keeps ownerId from being added twice, so repeated calls leave the
            // list unchanged. Example: ownerId 5 with ownerIds [3, null, 5] gives [3, 5]; with [3,
            // null] it gives [3, 5]; with null it gives [5].
            if(!ownerIds.contains(ownerId))
                ownerIds.add(ownerId);
        }
        // The returned list is the stored field itself. A list handed to setOwnerIds is changed in
        // place, so its owner also sees the added id and the removed nulls.
        return ownerIds;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getShowAllBillItemsFlag() {
        return showAllBillItemsFlag;
    }

    public Byte getShowSettledBillItemsFlag() {
        return showSettledBillItemsFlag;
    }

    public List<ReSortCmd> getSorts() {
        return sorts;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Byte getStatus() {
        return status;
    }

    public List<Byte> getStatusList() {
        return statusList;
    }

    public Long getTargetId() {
        return targetId;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public void setBillDateStrBegin(String billDateStrBegin) {
        this.billDateStrBegin = billDateStrBegin;
    }

    public void setBillDateStrEnd(String billDateStrEnd) {
        this.billDateStrEnd = billDateStrEnd;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupIdList(List<Long> billGroupIdList) {
        this.billGroupIdList = billGroupIdList;
    }

    public void setBillIds(List<Long> billIds) {
        this.billIds = billIds;
    }

    public void setBillItemDateStrBegin(String billItemDateStrBegin) {
        this.billItemDateStrBegin = billItemDateStrBegin;
    }

    public void setBillItemDateStrEnd(String billItemDateStrEnd) {
        this.billItemDateStrEnd = billItemDateStrEnd;
    }

    public void setBizPayeeId(Long bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChargingItemIds(List<Long> chargingItemIds) {
        this.chargingItemIds = chargingItemIds;
    }

    public void setChargingItemsId(Long chargingItemsId) {
        this.chargingItemsId = chargingItemsId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDateStrGenerationBegin(String dateStrGenerationBegin) {
        this.dateStrGenerationBegin = dateStrGenerationBegin;
    }

    public void setDateStrGenerationEnd(String dateStrGenerationEnd) {
        this.dateStrGenerationEnd = dateStrGenerationEnd;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerIds(List<Long> ownerIds) {
        this.ownerIds = ownerIds;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setShowAllBillItemsFlag(Byte showAllBillItemsFlag) {
        this.showAllBillItemsFlag = showAllBillItemsFlag;
    }

    public void setShowSettledBillItemsFlag(Byte showSettledBillItemsFlag) {
        this.showSettledBillItemsFlag = showSettledBillItemsFlag;
    }

    public void setSorts(List<ReSortCmd> sorts) {
        this.sorts = sorts;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setStatusList(List<Byte> statusList) {
        this.statusList = statusList;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // The text form comes from StringHelper.toJsonString applied to the whole object rather
        // than from a hand-built field list.
        return StringHelper.toJsonString(this);
    }
}
