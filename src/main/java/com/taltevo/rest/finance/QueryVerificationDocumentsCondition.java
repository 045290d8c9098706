/*
 * Bundles the filters for listing verification documents: a keyword, two date ranges, a BigDecimal
 * amount band, booking status, owner and merchant scope, a single document id or a list of ids,
 * and an all-selection flag. Paging uses pageAnchor with pageSize. Each public field has a getter
 * and a setter that only read or assign it, so any value, including null, passes through
 * unchecked. toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * <ul>
 *  <li>pageAnchor: pageAnchor</li>
 *  <li>pageSize: pageSize</li>
 *  <li>namespaceId: namespaceId</li>
 *  <li>isBookkeeping: 是否已记账；0.无需记账;1;未记账 2.已记账</li>
 *  <li>ownerType: ownerType</li>
 *  <li>ownerIds: ownerIds</li>
 *  <li>keyWord: 搜索字段，核销单编号</li>
 *  <li>beginDate: 核销日期(起)</li>
 *  <li>endDate: 核销日期(终)</li>
 *  <li>detailName: 详情项目名称</li>
 *  <li>tradeDateStart: 核销-发票入账日期(起)</li>
 *  <li>tradeDateEnd: 核销-发票入账日期(终)</li>
 *  <li>highestAmount: 核销-交易金额(最高)</li>
 *  <li>lowestAmount: 核销-交易金额(最低)</li>
 *  <li>accountSet: 核销-账套名称</li>
 *  <li>currentAccountPeriod: 核销-当前会计期</li>
 *  <li>merchantIds: 核销-商家IDs</li>
 *  <li>documentId: 应收单的单据Id</li>
 *  <li>isChooseAllFlag: 是否根据数据选择下载</li>
 * </ul>
 */
public class QueryVerificationDocumentsCondition {
    /**
     * keyWord is singular here, matching the receipt-document condition and unlike keyWords in the
     * receipt-detail report condition.
     */
    public String keyWord;
    public Integer namespaceId;
    public Integer pageAnchor;
    public Integer pageSize;
    /**
     * beginDate and endDate form one Long range, and tradeDateStart and tradeDateEnd form a
     * second, independent one. Setting one pair leaves the other null.
     */
    public Long beginDate;
    public Long endDate;
    public String ownerType;
    public List<Long> ownerIds;
    public Byte isBookkeeping;
    /**
     * detailName is a single String criterion and is stored as given, without trimming.
     */
    public String detailName;
    public String accountSet;
    public String currentAccountPeriod;
    public Long tradeDateStart;
    public Long tradeDateEnd;
    /**
     * highestAmount and lowestAmount are held as BigDecimal, so the band keeps exact decimal
     * values. The setters store each bound separately and never compare them.
     */
    public BigDecimal highestAmount;
    public BigDecimal lowestAmount;
    public List<Long> merchantIds;
    /**
     * documentId selects one document, while the ids list below can carry many. Both can be set at
     * once, because nothing here makes them exclusive.
     */
    public Long documentId;
    /**
     * ids is the only list in this class tagged with ItemType; ownerIds and merchantIds are
     * untagged lists of Long.
     */
    @ItemType(Long.class)
    public List<Long> ids;
    /**
     * isChooseAllFlag is a Byte, so besides null it can carry any byte code, not only a yes or no
     * value.
     */
    public Byte isChooseAllFlag;

    public String getAccountSet() {
        return accountSet;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public String getCurrentAccountPeriod() {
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

    public Long getTradeDateEnd() {
        return tradeDateEnd;
    }

    public Long getTradeDateStart() {
        return tradeDateStart;
    }

    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public void setCurrentAccountPeriod(String currentAccountPeriod) {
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

    public void setTradeDateEnd(Long tradeDateEnd) {
        this.tradeDateEnd = tradeDateEnd;
    }

    public void setTradeDateStart(Long tradeDateStart) {
        this.tradeDateStart = tradeDateStart;
    }

    @Override
    public String toString() {
        // Passes this object to StringHelper.toJsonString and returns the resulting String.
        return StringHelper.toJsonString(this);
    }
}
