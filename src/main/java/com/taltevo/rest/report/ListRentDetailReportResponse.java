/*
 * Holds one page of rent detail rows with an anchor for the next page, a total count and a
 * BigDecimal rent total. It declares no constructor, so Java supplies the default no-argument one.
 * toString passes the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListRentDetailReportResponse {

    public Integer nextPageAnchor;

    /**
     * Each element is a RentDetailReportDTO, which can itself carry a nested list of
     * RentDetailReport rows.
     */
    public List<RentDetailReportDTO> rentDetails;

    public Integer totalNum;

    public BigDecimal totalRent;

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<RentDetailReportDTO> getRentDetails() {
        return rentDetails;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public BigDecimal getTotalRent() {
        return totalRent;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setRentDetails(List<RentDetailReportDTO> rentDetails) {
        this.rentDetails = rentDetails;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalRent(BigDecimal totalRent) {
        this.totalRent = totalRent;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
