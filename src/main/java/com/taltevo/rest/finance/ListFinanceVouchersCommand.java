/*
 * Holds voucher query parameters in public fields: owner and organization scope, tag id and
 * tag-number range, summary keyword, explicit ids, trade-date and time windows, a synchronize
 * flag, business type, app and namespace context, and paging. It carries both anchor paging
 * through pageAnchor and numbered paging through pageNum, each next to pageSize. Every field is
 * boxed, so null marks an omitted filter, and toString hands the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
* <ul>
 * <li>ownerType:所属的类型:EhOrganizations</li>
 * <li>ownerId:所属的ID:组织ID或小区ID</li>
 * <li>startTime:开始时间</li>
 * <li>endTime:结束时间</li>
 * <li>businessType:业务类型</li>
 * <li>appId:消息上下文中的应用ID</li>
 * <li>namespaceId:消息上下文中的域空间ID</li>
 * <li>pageAnchor:锚点</li>
 * <li>pageSize:每页条数</li>
 * </ul>
*/
public class ListFinanceVouchersCommand {

    public String ownerType;

    public Long ownerId;

    /**
     * organizationId is a separate Long from ownerId; setting one leaves the other untouched.
     */
    public Long organizationId;

    public Long voucherTagId;

    /**
     * summaryKeyword is stored exactly as passed, with no trimming or case change in the setter.
     */
    public String summaryKeyword;

    /**
     * voucherTagNumberStart and voucherTagNumberEnd are stored independently, so start 10 with end
     * 3 is kept as given; ordering the range is the caller's responsibility.
     */
    public Integer voucherTagNumberStart;

    public Integer voucherTagNumberEnd;

    /**
     * setIds assigns the list by reference, so later changes to the caller's list show through
     * getIds.
     */
    public List<Long> ids;

    /**
     * tradeDateStart and tradeDateEnd are Long values separate from startTime and endTime below;
     * the two windows are set independently.
     */
    public Long tradeDateStart;

    public Long tradeDateEnd;

    /**
     * isSynchronize is a Byte code, not a Boolean, so it can hold more than two values; null means
     * not given.
     */
    public Byte isSynchronize;

    public Long startTime;

    public Long endTime;

    public Byte businessType;

    public Long appId;

    public Integer namespaceId;

    /**
     * pageAnchor and pageNum coexist, and nothing in this class requires that only one of them is
     * set.
     */
    public Long pageAnchor;

    public Integer pageSize;

    /**
     * pageNum is an Integer page index, unlike the Long anchor above; null leaves it unset.
     */
    public Integer pageNum;

    public Long getAppId() {
        return appId;
    }

    public Byte getBusinessType() {
        return businessType;
    }

    public Long getEndTime() {
        return endTime;
    }

    public List<Long> getIds() {
        return ids;
    }

    public Byte getIsSynchronize() {
        return isSynchronize;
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

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getSummaryKeyword() {
        return summaryKeyword;
    }

    public Long getTradeDateEnd() {
        return tradeDateEnd;
    }

    public Long getTradeDateStart() {
        return tradeDateStart;
    }

    public Long getVoucherTagId() {
        return voucherTagId;
    }

    public Integer getVoucherTagNumberEnd() {
        return voucherTagNumberEnd;
    }

    public Integer getVoucherTagNumberStart() {
        return voucherTagNumberStart;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setBusinessType(Byte businessType) {
        this.businessType = businessType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setIsSynchronize(Byte isSynchronize) {
        this.isSynchronize = isSynchronize;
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

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setSummaryKeyword(String summaryKeyword) {
        this.summaryKeyword = summaryKeyword;
    }

    public void setTradeDateEnd(Long tradeDateEnd) {
        this.tradeDateEnd = tradeDateEnd;
    }

    public void setTradeDateStart(Long tradeDateStart) {
        this.tradeDateStart = tradeDateStart;
    }

    public void setVoucherTagId(Long voucherTagId) {
        this.voucherTagId = voucherTagId;
    }

    public void setVoucherTagNumberEnd(Integer voucherTagNumberEnd) {
        this.voucherTagNumberEnd = voucherTagNumberEnd;
    }

    public void setVoucherTagNumberStart(Integer voucherTagNumberStart) {
        this.voucherTagNumberStart = voucherTagNumberStart;
    }

    /**
     * Passes the entire object, ids list included, to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
