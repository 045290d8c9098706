package com.taltevo.rest.organization.pm;

import com.taltevo.rest.family.FamilyBillingTransactionDTO;

import java.util.List;

/**
 * Data of a pm bills.
 */
public class PmBillsDTO {
    public String name;
    public String waitPayAmount;
    public Long payDate;
    public Long startDate;
    public Long endDate;
    public String description;
    public Long id;
    public String dueAmount;
    public String oweAmount;
    public List<FamilyBillingTransactionDTO> payList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWaitPayAmount() {
        return waitPayAmount;
    }

    public void setWaitPayAmount(String waitPayAmount) {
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

    public String getDueAmount() {
        return dueAmount;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public String getOweAmount() {
        return oweAmount;
    }

    public void setOweAmount(String oweAmount) {
        this.oweAmount = oweAmount;
    }

    public List<FamilyBillingTransactionDTO> getPayList() {
        return payList;
    }

    public void setPayList(List<FamilyBillingTransactionDTO> payList) {
        this.payList = payList;
    }
}
