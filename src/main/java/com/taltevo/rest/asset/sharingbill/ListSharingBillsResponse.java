/*
 * One page of sharing-bill summaries: a total count, a Long nextPageAnchor and the list of
 * SimpleSharingBillDTO rows. Each is public and exposed through a getter and setter, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.sharingbill;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListSharingBillsResponse {
    public Long totalNum;
    public Long nextPageAnchor;
    /**
     * The setter keeps the caller's list reference rather than a copy.
     */
    public List<SimpleSharingBillDTO> simpleSharingBillDTOS;

    public Long getNextPageAnchor(){
        return nextPageAnchor;
    }

    public List<SimpleSharingBillDTO> getSimpleSharingBillDTOS(){
        return simpleSharingBillDTOS;
    }

    public Long getTotalNum(){
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor){
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setSimpleSharingBillDTOS(List<SimpleSharingBillDTO> simpleSharingBillDTOS){
        this.simpleSharingBillDTOS = simpleSharingBillDTOS;
    }

    public void setTotalNum(Long totalNum){
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
