/*
 * Holds one page of investment ad results: a total count, the anchor for the next page, and the
 * ads as InvestmentAdAddrDTO entries.
 */
package com.taltevo.rest.investmentAd;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListInvestmentAdsByAddrResponse {

    public Integer totalNum;

    public Long nextPageAnchor;

    @ItemType(InvestmentAdAddrDTO.class)
    public List<InvestmentAdAddrDTO> advertisements;

    public ListInvestmentAdsByAddrResponse() {
    }

    public List<InvestmentAdAddrDTO> getAdvertisements() {
        return advertisements;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setAdvertisements(List<InvestmentAdAddrDTO> advertisements) {
        this.advertisements = advertisements;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }
}
