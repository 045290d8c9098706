/*
 * Holds one page of receivable-document results: the list of FinancialReceivableDocumentDTO items,
 * a total count and a next page number. All of them are set and read through public fields or bean
 * accessors with no checks.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFinancialReceivableDocumentsResponse {

    @ItemType(FinancialReceivableDocumentDTO.class)
    public List<FinancialReceivableDocumentDTO> financialReceivableDocumnts; //应收单列表
    public Integer totalNum; //总条数
    public Integer nextPageNum; //下页页码

    public List<FinancialReceivableDocumentDTO> getFinancialReceivableDocumnts() {
        return financialReceivableDocumnts;
    }

    public Integer getNextPageNum() {
        return nextPageNum;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setFinancialReceivableDocumnts(List<FinancialReceivableDocumentDTO> financialReceivableDocumnts) {
        this.financialReceivableDocumnts = financialReceivableDocumnts;
    }

    public void setNextPageNum(Integer nextPageNum) {
        this.nextPageNum = nextPageNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
