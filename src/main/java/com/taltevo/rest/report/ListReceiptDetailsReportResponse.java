/*
 * Carries one page of receipt detail rows with a page-wide count and two BigDecimal totals, one
 * for receipt amount and one for service charge. Fields are public and are also reached through
 * getters and setters, so both access paths read and write the same state. toString passes the
 * whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ListReceiptDetailsReportResponse {

    /**
     * Boxed Integer, so it may be null; nothing in this class sets a default or checks it against
     * totalNum.
     */
    public Integer nextPageAnchor;

    /**
     * Each element is a ReceiptDetailReportDTO; the list stays null until a caller sets it.
     */
    public List<ReceiptDetailReportDTO> receiptDetails;

    public Integer totalNum;

    /**
     * BigDecimal keeps these money totals exact in decimal, unlike double or float.
     */
    public BigDecimal totalReceiptAmount;

    public BigDecimal totalServiceCharge;

    public ListReceiptDetailsReportResponse() {
    }

    public Integer getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<ReceiptDetailReportDTO> getReceiptDetails() {
        return receiptDetails;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public BigDecimal getTotalReceiptAmount() {
        return totalReceiptAmount;
    }

    public BigDecimal getTotalServiceCharge() {
        return totalServiceCharge;
    }

    public void setNextPageAnchor(Integer nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setReceiptDetails(List<ReceiptDetailReportDTO> receiptDetails) {
        this.receiptDetails = receiptDetails;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalReceiptAmount(BigDecimal totalReceiptAmount) {
        this.totalReceiptAmount = totalReceiptAmount;
    }

    public void setTotalServiceCharge(BigDecimal totalServiceCharge) {
        this.totalServiceCharge = totalServiceCharge;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
