/*
 * Carries the filters, sort order and paging values for a bill item query as a mutable object
 * whose public fields are also reached through getters and setters. Nearly every accessor just
 * reads or writes one field. The exception is getOwnerIds, which folds the single ownerId into the
 * ownerIds list and changes the object's state while doing so. Two flags start with codes from
 * AssetGeneralFlagType, so a request that never sets them carries the TRUE code for the privilege
 * check and the FALSE code for showing all bill items.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.rest.asset.AssetGeneralFlagType;
import com.taltevo.rest.asset.ReSortCmd;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 根据条件查询账单明细</p>
 * <li>ownerId: 小区ID</li>
 * <li>ownerType：从资产管理那边进入，ownerType就传community</li>
 * <li>categoryId：费项ID</li>
 * <li>pageAnchor: 页码</li>
 * <li>pageSize: 每页的个数</li>
 */
public class ListBillItemsByConditionsCommand {
    public Integer namespaceId;
    public Long targetId;
    public Byte prePayFlag;
    public String sourceType;
    public Long sourceId;
    public String sourceName;
    public String paginationType;
    public String ownerType;
    public Long ownerId;
    public String customerType;
    public String customerName;//客户名称
    /**
     * Holds several owner IDs. Read it through getOwnerIds, because reading the field directly
     * skips the merge of ownerId into this list.
     */
    public List<Long> ownerIds;
    /**
     * Sort instructions are stored as given; a null list is kept, and no default order is set in
     * this class.
     */
    public List<ReSortCmd> sorts;
    public Long bizPayeeId;
    public Long contractId;
    public Long billGroupId;
    /**
     * The single billGroupId and this list sit side by side, and nothing here merges them, unlike
     * the owner IDs in getOwnerIds.
     */
    public List<Long> billGroupIdList;
    public String apartmentName;
    public String buildingName;
    public Long addressId;
    public List<Long> billItemIds;
    public Long buildingId;
    /**
     * Both generation dates are plain strings, so this class does no parsing, no format check and
     * no check that begin is before end.
     */
    public String dateStrGenerationBegin;
    public String dateStrGenerationEnd;
    public Long categoryId;
    public Long chargingItemsId;
    /**
     * 账单的状态
     */
    public List<Byte> statusList;
    //参数检查权限标志，默认为true
    public Byte checkPriviledgeFlag = AssetGeneralFlagType.TRUE.getCode();
    /**
     * 返回所有账单的错单  true:返回错单数据,false:返回正常数据
     */
    public Byte showAllBillItemsFlag = AssetGeneralFlagType.FALSE.getCode();

    //时间版本号
    public Long updateTime;

    /**
     * Both paging fields are boxed, so null means not supplied; no default anchor or page size is
     * set here.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getAddressId() {
        return addressId;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public List<Long> getBillGroupIdList() {
        return billGroupIdList;
    }

    public List<Long> getBillItemIds() {
        return billItemIds;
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

    public Long getChargingItemsId() {
        return chargingItemsId;
    }

    /**
     * Returns the TRUE code from AssetGeneralFlagType unless a setter replaced it, because the
     * field is initialised when the object is created.
     */
    public Byte getCheckPriviledgeFlag() {
        return checkPriviledgeFlag;
    }

    public Long getContractId() {
        return contractId;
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

    /**
     * Reads orgId, which is declared below the accessors; Java allows this because instance fields
     * are visible anywhere in the class body.
     */
    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    /**
     * Returns ownerIds with ownerId merged in. When ownerId is set and a list was given through
     * setOwnerIds, that list is changed in place, so it must be modifiable: a fixed-size or
     * unmodifiable list makes removeIf or add throw UnsupportedOperationException.
     */
    public List<Long> getOwnerIds() {
        // Only a non-null ownerId triggers the merge. Otherwise ownerIds is returned untouched,
        // and it may then be null or still contain null entries.
        if (null != this.ownerId) {
            // A new list is created when none was set, so with ownerId present the result is never
            // null. An existing list first loses its null entries.
            if(null == this.ownerIds)
                this.ownerIds = new ArrayList<>();
            else
                this.ownerIds.removeIf(id -> id==null);

            // The contains check prevents a duplicate when the getter is called more than once.
            // For example, ownerId 5 with ownerIds [3, null, 5] gives [3, 5], and with [3] it also
            // gives [3, 5]; later calls leave either result unchanged.
            if(!this.ownerIds.contains(this.ownerId))
                ownerIds.add(this.ownerId);
        }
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

    public String getPaginationType() {
        return paginationType;
    }

    public Byte getPrePayFlag() {
        return prePayFlag;
    }

    /**
     * Returns the FALSE code from AssetGeneralFlagType unless a setter replaced it.
     */
    public Byte getShowAllBillItemsFlag() {
        return showAllBillItemsFlag;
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

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public void setBillGroupIdList(List<Long> billGroupIdList) {
        this.billGroupIdList = billGroupIdList;
    }

    public void setBillItemIds(List<Long> billItemIds) {
        this.billItemIds = billItemIds;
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

    public void setChargingItemsId(Long chargingItemsId) {
        this.chargingItemsId = chargingItemsId;
    }

    public void setCheckPriviledgeFlag(Byte checkPriviledgeFlag) {
        this.checkPriviledgeFlag = checkPriviledgeFlag;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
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

    /**
     * Stores the caller's list reference without copying it, so the in-place changes made later by
     * getOwnerIds also show in the caller's list.
     */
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

    public void setPaginationType(String paginationType) {
        this.paginationType = paginationType;
    }

    public void setPrePayFlag(Byte prePayFlag) {
        this.prePayFlag = prePayFlag;
    }

    public void setShowAllBillItemsFlag(Byte showAllBillItemsFlag) {
        this.showAllBillItemsFlag = showAllBillItemsFlag;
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

    public void setStatusList(List<Byte> statusList) {
        this.statusList = statusList;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declared after the accessors that use it, which is legal for an instance field.
     */
    public Long orgId;


    /**
     * Delegates to StringHelper.toJsonString to render this command as JSON text.
     */
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
