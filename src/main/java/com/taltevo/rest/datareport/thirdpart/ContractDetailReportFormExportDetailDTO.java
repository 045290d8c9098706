/*
 * Holds one contract detail row as public fields with getters and setters. Every value is a String
 * except rent, which is a BigDecimal. rentPrice and rent start at zero rather than null, so a row
 * that never sets them still reports 0, while every other field starts as null. The class does no
 * computing or formatting, so each value appears exactly as the producer stored it.
 */
package com.taltevo.rest.datareport.thirdpart;

import java.math.BigDecimal;

public class ContractDetailReportFormExportDetailDTO {

    /**
     * contractNumber and originContractNumber are independent Strings; nothing here requires the
     * original number to be present or to differ from the current one.
     */
    public String contractNumber;
    public String originContractNumber;
    /**
     * customerId is held as a String here, unlike the Long identifiers used on the report command
     * classes, so a numeric id must be converted before it is stored.
     */
    public String customerId;
    public String customerName;
    public String buildings;
    public String apartments;
    /**
     * chargeArea is text, not a number, so any arithmetic on it needs parsing by the reader first.
     */
    public String chargeArea;
    //租赁区域
    public String rentContractRange;
    //租金单价
    public String rentPrice = BigDecimal.ZERO.toString();
    //计租租金
    public BigDecimal rent = BigDecimal.ZERO;
    //租赁内容摘要
    public String rentContent;
    /**
     * These dates are preformatted Strings. No parsing or format check happens here, and the start
     * date is not compared with the end date.
     */
    public String signedDate;
    public String contractStartDate;
    public String contractEndDate;
    public String sponsorName;
    public String status;
    /**
     * status and syncErrorMsg are separate plain-text fields with no enforced link, so an error
     * message may be present whatever the status holds.
     */
    public String syncErrorMsg;
    //退租时间
    public String denunciationTimeStr;

    public String getApartments() {
        return apartments;
    }

    public String getChargeArea() {
        return chargeArea;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getRentContractRange() {
        return rentContractRange;
    }

    public String getOriginContractNumber() {
        return originContractNumber;
    }

    public String getBuildings() {
        return buildings;
    }

    public String getStatus() {
        return status;
    }

    public String getSyncErrorMsg() {
        return syncErrorMsg;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDenunciationTimeStr() {
        return denunciationTimeStr;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    /**
     * Returns BigDecimal.ZERO until set. After setRent(null) it returns null, so code that sums
     * rents across rows must handle null once a setter has run.
     */
    public BigDecimal getRent() {
        return rent;
    }

    public String getRentContent() {
        return rentContent;
    }

    /**
     * Returns the String "0", produced by BigDecimal.ZERO.toString(), until set; the value is text
     * and must be parsed before any arithmetic.
     */
    public String getRentPrice() {
        return rentPrice;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public String getSignedDate() {
        return signedDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSyncErrorMsg(String syncErrorMsg) {
        this.syncErrorMsg = syncErrorMsg;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setOriginContractNumber(String originContractNumber) {
        this.originContractNumber = originContractNumber;
    }

    public void setApartments(String apartments) {
        this.apartments = apartments;
    }

    public void setBuildings(String buildings) {
        this.buildings = buildings;
    }

    public void setChargeArea(String chargeArea) {
        this.chargeArea = chargeArea;
    }

    public void setDenunciationTimeStr(String denunciationTimeStr) {
        this.denunciationTimeStr = denunciationTimeStr;
    }

    public void setRentContractRange(String rentContractRange) {
        this.rentContractRange = rentContractRange;
    }

    /**
     * rentPrice is a String while rent is a BigDecimal, and the two are set separately, so nothing
     * keeps the text price consistent with the numeric rent.
     */
    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    /**
     * Stores the BigDecimal reference as given; null is accepted and replaces the zero default.
     */
    public void setRent(BigDecimal rent) {
        this.rent = rent;
    }

    public void setRentContent(String rentContent) {
        this.rentContent = rentContent;
    }

    public void setSignedDate(String signedDate) {
        this.signedDate = signedDate;
    }
}
