/*
 * Groups rent report data for one entry. It has top-level columns for name, apartment, rent,
 * sizes, status, contact and contract, plus a details list of RentDetailReport rows. Status is a
 * String here, and contactTerm has no counterpart in RentDetailReport. Fields are public and
 * mirrored by getters and setters. toString passes the whole object, nested details included, to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class RentDetailReportDTO {

    public String name;
    public String apartment;
    /**
     * rent is BigDecimal while rentSize and areaSize are Double, matching the types used in
     * RentDetailReport.
     */
    public BigDecimal rent;
    public Double rentSize;
    public Double areaSize;
    /**
     * A String status, where RentDetailReport keeps a Byte code; no conversion between the two is
     * done here.
     */
    public String status;
    public String contactName;
    public String contactMobile;
    /**
     * contactTerm exists here and in RentDetailReportExport but not in RentDetailReport.
     */
    public String contactTerm;
    /**
     * Contract dates are Long values here; RentDetailReportExport holds a single contractDate
     * String instead.
     */
    public Long contractStartDate;
    public Long contractEndDate;
    public String contractNumber;

    /**
     * Nested rows; no rule in this class ties the top-level rent or sizes to the values in this
     * list, and the list may be null.
     */
    public List<RentDetailReport> details;

    public RentDetailReportDTO() {
    }

    public String getApartment() {
        return apartment;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTerm() {
        return contactTerm;
    }

    public Long getContractEndDate() {
        return contractEndDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public Long getContractStartDate() {
        return contractStartDate;
    }

    public List<RentDetailReport> getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getRent() {
        return rent;
    }

    public Double getRentSize() {
        return rentSize;
    }

    public String getStatus() {
        return status;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTerm(String contactTerm) {
        this.contactTerm = contactTerm;
    }

    public void setContractEndDate(Long contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractStartDate(Long contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setDetails(List<RentDetailReport> details) {
        this.details = details;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRent(BigDecimal rent) {
        this.rent = rent;
    }

    public void setRentSize(Double rentSize) {
        this.rentSize = rentSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
