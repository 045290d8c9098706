/*
 * Carries the filters and paging values for a query of settled bill items as a mutable object with
 * public fields and plain accessors. Unlike ListBillItemsByConditionsCommand, its getOwnerIds
 * returns the list as stored and does not merge ownerId into it, so callers that want both must
 * combine them themselves. It filters on a single Byte status rather than a list of statuses, and
 * it holds two separate date ranges, one for the bill item period and one for the bill date, each
 * kept as an unparsed string. toString renders the command as JSON through StringHelper.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>Description: 查询已结清账单明细</p>
 * <li>ownerType：表示从资产管理进入传community</li>
 * <li>ownerId: 小区ID</li>
 * <li>categoryId：费项ID</li>
 * <li>pageAnchor: 页码</li>
 * <li>pageSize: 页面大小</li>
 * <li>orgId: 左侧当前企业的id</li>
 * <li>status: 账单状态</li>
 * <li>billDateStrBegin: 账单日期开始时间，如2018-07-20</li>
 * <li>billDateStrEnd: 结束时间，如2018-07-20</li>
 */
public class ListSettledBillItemsCommand {
    public Integer namespaceId;
    public Long orgId;
    public Long ownerId;
    public String ownerType;
    /**
     * The two begin/end pairs are independent, so a caller can set either range, both, or neither;
     * this class checks neither the format nor the order of the dates.
     */
    public String billItemDateStrBegin;//客户自定义查询时间，账期前
    public String billItemDateStrEnd;//客户自定义查询时间，账期后
    public String billDateStrBegin;//客户自定义查询时间，出账前
    public String billDateStrEnd;//客户自定义查询时间，出账后
    public String customerName;//客户名称/购房者姓名
    public String buildingName;
    public String apartmentName;
    /**
     * Single status code: only one status can be requested here, while the conditions command
     * accepts a list of statuses.
     */
    public Byte status;
    public Long buildingId;
    public Long categoryId;
    public Long addressId;
    public Long chargingItemsId;
    public String customerType;
    /**
     * communityId is kept next to ownerId and ownerIds, and nothing here links or checks them
     * against each other.
     */
    public Long communityId;
    public List<Long> ownerIds;

    /**
     * Returns the stored list unchanged, which may be null. ownerId is not added to it, unlike in
     * ListBillItemsByConditionsCommand.
     */
    public List<Long> getOwnerIds() {
        return ownerIds;
    }

    public void setOwnerIds(List<Long> ownerIds) {
        this.ownerIds = ownerIds;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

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

    public String getBillItemDateStrBegin() {
        return billItemDateStrBegin;
    }

    public String getBillItemDateStrEnd() {
        return billItemDateStrEnd;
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

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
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

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * Paging fields are declared in the middle of the class, which is legal for instance fields.
     * Both are boxed, so null means not supplied, and no default is applied here.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Byte getStatus() {
        return status;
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

    public void setBillItemDateStrBegin(String billItemDateStrBegin) {
        this.billItemDateStrBegin = billItemDateStrBegin;
    }

    public void setBillItemDateStrEnd(String billItemDateStrEnd) {
        this.billItemDateStrEnd = billItemDateStrEnd;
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

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }


    /**
     * Delegates to StringHelper.toJsonString to render this command as JSON text.
     */
    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
