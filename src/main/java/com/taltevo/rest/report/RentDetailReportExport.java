/*
 * Holds one rent report row with every column as a String, so values arrive already formatted. It
 * combines fields from RentDetailReport, such as displayName, totalMoney and price, with fields
 * found only on RentDetailReportDTO, such as apartment and contactTerm. No conversion happens in
 * this class; the setters store whatever text they are given. toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

public class RentDetailReportExport {

    /**
     * name and displayName are both kept, as in RentDetailReport.
     */
    public String name;
    public String displayName;

    public String apartment;
    /**
     * rent, rentSize, totalMoney and areaSize are text, so any numeric sort or sum must parse them
     * first.
     */
    public String rent;
    public String rentSize;
    public String totalMoney;
    public String areaSize;

    public String contractNumber;
    /**
     * status is text here, as in RentDetailReportDTO, rather than the Byte code of
     * RentDetailReport.
     */
    public String status;

    public String contactName;
    public String contactMobile;
    /**
     * contactTerm matches the String field of the same name in RentDetailReportDTO.
     */
    public String contactTerm;

    /**
     * One contractDate String, where the other rent classes keep start and end as two Long values.
     */
    public String contractDate;
    /**
     * price is also a String in RentDetailReport, so no type change separates the two fields.
     */
    public String price;

    public RentDetailReportExport() {
    }

    public String getApartment() {
        return apartment;
    }

    public String getAreaSize() {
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

    public String getContractDate() {
        return contractDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRent() {
        return rent;
    }

    public String getRentSize() {
        return rentSize;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setAreaSize(String areaSize) {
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

    public void setContractDate(String contractDate) {
        this.contractDate = contractDate;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public void setRentSize(String rentSize) {
        this.rentSize = rentSize;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
