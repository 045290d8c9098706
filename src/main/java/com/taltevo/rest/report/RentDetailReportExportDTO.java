/*
 * Holds one rent-detail export record: contract, contact, status, rent and apartment values, all
 * as strings, plus a list of RentDetailReportExport entries. Every field is public and also has a
 * getter and setter. toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.util.List;

public class RentDetailReportExportDTO {

    /**
     * Size values are kept as text, so any number formatting happens before the value is set here.
     */
    public String areaSize;

    public String rentSize;

    /**
     * contractDate and contactTerm are separate fields, each with its own getter and setter.
     */
    public String contractDate;

    public String contactTerm;

    public String name;

    public String contactName;

    public String contactMobile;

    public String contractNumber;

    public String status;

    public String rent;

    public String apartment;

    /**
     * Nested entries for this record; null until set, and the code here never fills it itself.
     */
    public List<RentDetailReportExport> details;

    public String getAreaSize() {
        return areaSize;
    }

    public void setAreaSize(String areaSize) {
        this.areaSize = areaSize;
    }

    public String getRentSize() {
        return rentSize;
    }

    public void setRentSize(String rentSize) {
        this.rentSize = rentSize;
    }

    public String getContractDate() {
        return contractDate;
    }

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }

    public String getContactTerm() {
        return contactTerm;
    }

    public void setContactTerm(String contactTerm) {
        this.contactTerm = contactTerm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public List<RentDetailReportExport> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list as given, so later changes to that list show through getDetails.
     */
    public void setDetails(List<RentDetailReportExport> details) {
        this.details = details;
    }

    /**
     * The output depends entirely on how StringHelper.toJsonString serializes this object's
     * fields.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
