/*
 * Carries the filters and paging inputs for listing verification documents, as a mutable bean with
 * public fields mirrored by getters and setters. It holds several independent ranges
 * (beginDate/endDate, tradeDateStart/tradeDateEnd and lowestAmount/highestAmount), and none of
 * them is checked or ordered here. Every field is boxed, so null marks an unset filter. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListVerificationDocumentsCommand {

    public List<Long> merchantIds;
    public String accountSet;
    @ItemType(Long.class)
    public List<Long> ids; //核销单表的id
    public Integer namespaceId;
    public Long organizationId;
    public Long appId; //应用id
    /**
     * keyWord and detailName are free strings with no trimming or empty-string handling here, so
     * an empty string and null stay distinct values.
     */
    public String keyWord;
    public String detailName;
    /**
     * beginDate and endDate are Long values with no unit declared here. tradeDateStart and
     * tradeDateEnd further down form a second, separate range.
     */
    public Long beginDate;
    public Long endDate;
    /**
     * Because the two amount bounds are BigDecimal, they compare by value only through compareTo.
     * equals also compares scale, so 1.0 and 1.00 are not equal under equals.
     */
    public BigDecimal lowestAmount; //核销金额下界
    public BigDecimal highestAmount; //核销金额上界
    public Long currentAccountPeriod;
    public Long documentId; //核销收款单的id
    /**
     * isBookkeeping is a nullable Byte, so a reader can tell an unset flag from any byte value. No
     * allowed values are fixed in this class.
     */
    public Byte isBookkeeping;
    public String apartmentName;
    public String buildingName;
    public Long addressId; //房源id
    public Long tradeDateStart;
    public Long tradeDateEnd;
    public Byte isChooseAllFlag; //全选状态标识
    /**
     * pageAnchor and pageSize carry no default or bound here, so a null in either reaches the
     * reader unchanged.
     */
    public Integer pageAnchor;
    public Integer pageSize;
    /**
     * ownerId and ownerType are set independently, so nothing here prevents one being given
     * without the other.
     */
    public Long ownerId;
    public String ownerType;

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

    public Long getBeginDate() {
        return beginDate;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public Long getCurrentAccountPeriod() {
        return currentAccountPeriod;
    }

    public String getDetailName() {
        return detailName;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public Long getEndDate() {
        return endDate;
    }

    public BigDecimal getHighestAmount() {
        return highestAmount;
    }

    /**
     * Hands back the stored list itself, so edits through the result change this command's ids.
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

    public String getKeyWord() {
        return keyWord;
    }

    public BigDecimal getLowestAmount() {
        return lowestAmount;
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

    public Long getTradeDateEnd() {
        return tradeDateEnd;
    }

    public Long getTradeDateStart() {
        return tradeDateStart;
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

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCurrentAccountPeriod(Long currentAccountPeriod) {
        this.currentAccountPeriod = currentAccountPeriod;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setHighestAmount(BigDecimal highestAmount) {
        this.highestAmount = highestAmount;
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

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setLowestAmount(BigDecimal lowestAmount) {
        this.lowestAmount = lowestAmount;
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

    public void setTradeDateEnd(Long tradeDateEnd) {
        this.tradeDateEnd = tradeDateEnd;
    }

    public void setTradeDateStart(Long tradeDateStart) {
        this.tradeDateStart = tradeDateStart;
    }

    /**
     * Text output comes from StringHelper.toJsonString(this), so the logged form of a command
     * depends on that helper.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
