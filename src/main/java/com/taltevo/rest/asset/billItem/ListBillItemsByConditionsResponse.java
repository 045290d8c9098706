/*
 * Returns the result of a bill item query: a page of SimpleBillItemDTO entries, the anchor for the
 * next page, a total count and a handling flag. All fields are public and have plain accessors,
 * and toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>Description: 查询费项后回复</p>
 * handleBillItemFlag 是否需要处理账单，true--需要（默认），false--不需要
 */
public class ListBillItemsByConditionsResponse {
    /**
     * Starts as true, so a response that never sets it asks for bill item handling. Because the
     * field is a Boolean, a setter can still make it null.
     */
    public Boolean handleBillItemFlag = true;
    public Long nextPageAnchor;
    public List<SimpleBillItemDTO> simpleBillItemDTOS;
    public Long totalNum;

    public Boolean getHandleBillItemFlag() {
        return handleBillItemFlag;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<SimpleBillItemDTO> getSimpleBillItemDTOS() {
        return simpleBillItemDTOS;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setHandleBillItemFlag(Boolean handleBillItemFlag) {
        this.handleBillItemFlag = handleBillItemFlag;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setSimpleBillItemDTOS(List<SimpleBillItemDTO> simpleBillItemDTOS) {
        this.simpleBillItemDTOS = simpleBillItemDTOS;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}
