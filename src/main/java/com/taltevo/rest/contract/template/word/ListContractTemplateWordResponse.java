/*
 * Returns one page of contract Word templates, together with a total count and a Long anchor for
 * fetching the next page.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListContractTemplateWordResponse {

    /**
     * Boxed Long, so null is possible. Nothing here sets it; its value comes from whoever builds
     * the response.
     */
    public Long nextPageAnchor;

    /**
     * Primitive int with a default of 0, so an unset count reads as zero rather than null. It
     * cannot hold a count above Integer.MAX_VALUE.
     */
    public int totalNum = 0;

    @ItemType(ContractTemplateWordDTO.class)
    public List<ContractTemplateWordDTO> contractTemplateWords;

    public List<ContractTemplateWordDTO> getContractTemplateWords() {
        return contractTemplateWords;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setContractTemplateWords(List<ContractTemplateWordDTO> contractTemplateWords) {
        this.contractTemplateWords = contractTemplateWords;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
