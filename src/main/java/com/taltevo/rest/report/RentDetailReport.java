/*
 * Represents one rent detail row tied to a charging item and a contract, with its address list,
 * contact, status code, amounts and sizes. RentDetailReportDTO holds a list of these as details,
 * and RentDetailReportExport carries many of the same columns as Strings. Fields are public and
 * mirrored by getters and setters with no checks or defaults. toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.report;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class RentDetailReport {

    /**
     * id and chargingItemId are distinct Long identifiers; nothing here links them.
     */
    public Long id;
    public Long chargingItemId;
    public Integer namespaceId;
    /**
     * name and displayName are separate Strings, and both also appear in RentDetailReportExport.
     */
    public String name;
    public String displayName;
    public List<ReportAddressDTO> addresses;
    /**
     * Kept as one String; this class neither parses nor validates its contents.
     */
    public String chargingVariables;
    public String contractNumber;
    /**
     * Contract dates are Long values; nothing here checks that the start comes before the end.
     */
    public Long contractStartDate;
    public Long contractEndDate;
    public String contactName;
    public String contactMobile;
    /**
     * A Byte code here, while RentDetailReportDTO and RentDetailReportExport both hold status as a
     * String.
     */
    public Byte status;
    /**
     * rent and totalMoney are BigDecimal, but price is a String and rentSize and areaSize are
     * Double, so these values do not share one numeric type.
     */
    public BigDecimal rent;
    public String price;
    /**
     * Double sizes follow binary floating-point rules, unlike the BigDecimal amounts above.
     */
    public Double rentSize;
    public Double areaSize;
    public BigDecimal totalMoney;


    public RentDetailReport() {
    }

    public List<ReportAddressDTO> getAddresses() {
        return addresses;
    }

    public Double getAreaSize() {
        return areaSize;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public String getChargingVariables() {
        return chargingVariables;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public String getContactName() {
        return contactName;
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

    public String getDisplayName() {
        return displayName;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPrice() {
        return price;
    }

    public BigDecimal getRent() {
        return rent;
    }

    public Double getRentSize() {
        return rentSize;
    }

    public Byte getStatus() {
        return status;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setAddresses(List<ReportAddressDTO> addresses) {
        this.addresses = addresses;
    }

    public void setAreaSize(Double areaSize) {
        this.areaSize = areaSize;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public void setChargingVariables(String chargingVariables) {
        this.chargingVariables = chargingVariables;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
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

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRent(BigDecimal rent) {
        this.rent = rent;
    }

    public void setRentSize(Double rentSize) {
        this.rentSize = rentSize;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
