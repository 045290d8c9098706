/*
 * Wraps one page of ListBillItemsDTO rows together with the anchor for the next page and a class
 * type code for the response. It holds data only, and toString renders it as JSON through
 * StringHelper.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <p>Description: 分页查询账单明细返回结构</p>
 * <li>listBillItemsDTOS：List<ListBillItemsDTO></li>
 * <li>nextPageAnchor: 下一页页码</li>
 */
public class ListBillItemsResponse {

    /**
     * Response-level code; each ListBillItemsDTO row also has its own billItemClassType, and this
     * class does not keep the two in step.
     */
    public Byte billItemClassType;
    public List<ListBillItemsDTO> listBillItemsDTOS;
    public Long nextPageAnchor;

    public Byte getBillItemClassType() {
        return billItemClassType;
    }

    public List<ListBillItemsDTO> getListBillItemsDTOS() {
        return listBillItemsDTOS;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setBillItemClassType(Byte billItemClassType) {
        this.billItemClassType = billItemClassType;
    }

    public void setListBillItemsDTOS(List<ListBillItemsDTO> listBillItemsDTOS) {
        this.listBillItemsDTOS = listBillItemsDTOS;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
