/*
 * Holds one finance report row as public fields with getters and setters; the class does no
 * calculation, so every value is exactly what the producer stored. Every amount except rent is
 * kept as text, and rent is a BigDecimal. Eleven amount and area Strings start as "0" from
 * BigDecimal.ZERO.toString(), and rent starts as BigDecimal.ZERO. Every other field starts as
 * null, contractTerm and sharedArea included, so an untouched row reports zero amounts but blank
 * descriptive fields.
 */
package com.taltevo.rest.datareport.thirdpart;

import java.math.BigDecimal;

public class FinanceReportFormExportDetailDTO {

    /**
     * contractNumber and originContractNumber are independent Strings; no rule here ties one to
     * the other.
     */
    public String contractNumber;
    public String originContractNumber;
    /**
     * customerId is a String here, not a Long, so numeric ids are converted before they are
     * stored.
     */
    public String customerId;
    public String customerName;
    public String buildings;
    /**
     * buildingFloorId is text despite the Id suffix, and it is set independently of buildings;
     * nothing keeps the two consistent.
     */
    public String buildingFloorId;
    public String apartments;
    /**
     * apartmentFloor and apartments are separate Strings, with no check that the floor belongs to
     * the listed apartments.
     */
    public String apartmentFloor;
    /**
     * chargeArea is text with no default, so it stays null rather than "0" when it is never set,
     * unlike the area fields further down.
     */
    public String chargeArea;
    //合同租期
    public String contractTerm;
    //租金单价
    public String rentPrice = BigDecimal.ZERO.toString();
    //计租租金
    public BigDecimal rent = BigDecimal.ZERO;
    /**
     * Like the commented amount fields around it, propertyFee defaults to the String "0" rather
     * than null.
     */
    public String propertyFee = BigDecimal.ZERO.toString();
    //上年度合同租金
    public String contractRentLastYear = BigDecimal.ZERO.toString();
    //当月租金
    public String currentMonthRent = BigDecimal.ZERO.toString();
    //共享区域
    public String sharedArea;
    //门口场地面积及计租面积
    public String frontDoorVenueAreaAndChargeArea = BigDecimal.ZERO.toString();
    //月租金
    public String monthRent = BigDecimal.ZERO.toString();
    //门头场地面积
    public String frontDoorVenueArea = BigDecimal.ZERO.toString();
    //门口场地租金
    public String frontDoorVenueRent = BigDecimal.ZERO.toString();
    //月租金均价
    public String monthRentAvg = BigDecimal.ZERO.toString();
    //门头场地租金均价
    public String frontDoorVenueRentAvg = BigDecimal.ZERO.toString();
    //当月租金均价
    public String currentMonthRentAvg = BigDecimal.ZERO.toString();
    /**
     * These dates are preformatted text, and their order is not checked.
     */
    public String contractStartDate;
    public String contractEndDate;
    public String sponsorName;
    /**
     * status and syncErrorMsg are plain text with no enforced relationship between them.
     */
    public String status;
    public String syncErrorMsg;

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

    public String getOriginContractNumber() {
        return originContractNumber;
    }

    public String getBuildings() {
        return buildings;
    }

    public String getBuildingFloorId() {
        return buildingFloorId;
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

    public String getSponsorName() {
        return sponsorName;
    }

    /**
     * Returns BigDecimal.ZERO until set. Because setRent accepts null, callers that add rents
     * across rows must handle null once a setter has run.
     */
    public BigDecimal getRent() {
        return rent;
    }

    /**
     * Returns the text "0" by default; it must be parsed before it can be combined with the
     * BigDecimal rent.
     */
    public String getRentPrice() {
        return rentPrice;
    }

    public String getContractStartDate() {
        return contractStartDate;
    }

    public String getContractRentLastYear() {
        return contractRentLastYear;
    }

    public String getContractTerm() {
        return contractTerm;
    }

    public String getPropertyFee() {
        return propertyFee;
    }

    public String getCurrentMonthRent() {
        return currentMonthRent;
    }

    public String getSharedArea() {
        return sharedArea;
    }

    public String getFrontDoorVenueAreaAndChargeArea() {
        return frontDoorVenueAreaAndChargeArea;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public String getFrontDoorVenueArea() {
        return frontDoorVenueArea;
    }

    public String getFrontDoorVenueRent() {
        return frontDoorVenueRent;
    }

    /**
     * The average fields are stored as given: nothing here derives monthRentAvg from monthRent and
     * an area, so the producer has to keep each pair consistent.
     */
    public String getMonthRentAvg() {
        return monthRentAvg;
    }

    public String getFrontDoorVenueRentAvg() {
        return frontDoorVenueRentAvg;
    }

    public String getCurrentMonthRentAvg() {
        return currentMonthRentAvg;
    }

    public String getApartmentFloor() {
        return apartmentFloor;
    }

    public void setApartmentFloor(String apartmentFloor) {
        this.apartmentFloor = apartmentFloor;
    }

    public void setBuildingFloorId(String buildingFloorId) {
        this.buildingFloorId = buildingFloorId;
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

    /**
     * The String rentPrice is set independently of the BigDecimal rent, so nothing keeps the two
     * figures in step.
     */
    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public void setContractRentLastYear(String contractRentLastYear) {
        this.contractRentLastYear = contractRentLastYear;
    }

    public void setContractTerm(String contractTerm) {
        this.contractTerm = contractTerm;
    }

    public void setPropertyFee(String propertyFee) {
        this.propertyFee = propertyFee;
    }

    public void setCurrentMonthRent(String currentMonthRent) {
        this.currentMonthRent = currentMonthRent;
    }

    public void setSharedArea(String sharedArea) {
        this.sharedArea = sharedArea;
    }

    /**
     * Stores one String for this combined field, kept apart from frontDoorVenueArea and
     * chargeArea; no sum or concatenation of those fields is computed here.
     */
    public void setFrontDoorVenueAreaAndChargeArea(String frontDoorVenueAreaAndChargeArea) {
        this.frontDoorVenueAreaAndChargeArea = frontDoorVenueAreaAndChargeArea;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public void setFrontDoorVenueArea(String frontDoorVenueArea) {
        this.frontDoorVenueArea = frontDoorVenueArea;
    }

    public void setFrontDoorVenueRent(String frontDoorVenueRent) {
        this.frontDoorVenueRent = frontDoorVenueRent;
    }

    public void setMonthRentAvg(String monthRentAvg) {
        this.monthRentAvg = monthRentAvg;
    }

    public void setFrontDoorVenueRentAvg(String frontDoorVenueRentAvg) {
        this.frontDoorVenueRentAvg = frontDoorVenueRentAvg;
    }

    public void setCurrentMonthRentAvg(String currentMonthRentAvg) {
        this.currentMonthRentAvg = currentMonthRentAvg;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    /**
     * Stores the reference as given; null is accepted and replaces the BigDecimal.ZERO default.
     */
    public void setRent(BigDecimal rent) {
        this.rent = rent;
    }

}
