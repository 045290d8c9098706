/*
 * One bill with its amounts, date range and the payments made against it; every field is public
 * with matching accessors and is null until set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.family.FamilyBillingTransactionDTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * Data of a pm bills.
 */
public class PmBillsDTO {
    public String name;
    /**
     * The three amounts are BigDecimal, and nothing here ties them to each other, so any relation
     * between them is set by the code that fills this object.
     */
    public BigDecimal waitPayAmount;
    /**
     * The dates are Long values rather than timestamps, so their unit and time zone come from the
     * producer, not from this class.
     */
    public Long payDate;
    public Long startDate;
    public Long endDate;
    public String description;
    public Long id;
    public BigDecimal dueAmount;
    public BigDecimal oweAmount;
    /**
     * Each entry is a FamilyBillingTransactionDTO; the setter stores the given list reference
     * unchanged.
     */
    public List<FamilyBillingTransactionDTO> payList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getWaitPayAmount() {
        return waitPayAmount;
    }

    public void setWaitPayAmount(BigDecimal waitPayAmount) {
        this.waitPayAmount = waitPayAmount;
    }

    public Long getPayDate() {
        return payDate;
    }

    public void setPayDate(Long payDate) {
        this.payDate = payDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(BigDecimal dueAmount) {
        this.dueAmount = dueAmount;
    }

    public BigDecimal getOweAmount() {
        return oweAmount;
    }

    public void setOweAmount(BigDecimal oweAmount) {
        this.oweAmount = oweAmount;
    }

    public List<FamilyBillingTransactionDTO> getPayList() {
        return payList;
    }

    public void setPayList(List<FamilyBillingTransactionDTO> payList) {
        this.payList = payList;
    }
}
