/*
 * Describes one parking lot as a flat set of location, feature switches, text and discount
 * settings, with no behaviour of its own. Every field is public and mirrored by a getter and
 * setter that read or write it directly, so callers may use either path and nothing validates or
 * normalises values. The switches are boxed Byte values whose meanings are not fixed by this
 * class. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Data of a parking lot.
 */
public class ParkingLotDTO {
    public Long id;
    public String province;
    public String city;
    /**
     * Integer, the same type ParkingRequestFlowType.fromCode takes; that method returns null for a
     * code it does not list, such as 7, so callers must handle null.
     */
    public Integer flowMode;
    /**
     * The Byte switches below are boxed and start as null, so an expression like tempfeeFlag == 1
     * unboxes and throws NullPointerException on an unset field; check for null first or compare
     * with equals.
     */
    public Byte tempfeeFlag;
    public Byte monthCardFlag;
    public Byte searchCarFlag;
    public Byte lockCarFlag;
    public Byte vipParkingFlag;
    public Byte monthCardMaxRequestFlag;
    public Byte monthRechargeFlag;
    public Byte noticeFlag;
    public String name;
    public String vipParkingUrl;
    public String summary;
    public String noticeContact;
    /**
     * Byte like the switches, but named as a type rather than a flag; its allowed values are not
     * fixed by this class.
     */
    public Byte currentInfoType;
    public Byte businessLicenseFlag;
    public Byte identityCardFlag;
    /**
     * The list reference is stored and returned as given, so a caller that changes the list after
     * setData or getData changes this object's contents too.
     */
    public List<String> data;
    public Byte invoiceTypeFlag;
    /**
     * Boxed Long, so comparing two owner ids with == compares references and matches reliably only
     * for values in the Long.valueOf cache; use equals.
     */
    public Long ownerId;
    /**
     * Discounts are kept as text, not numbers; any arithmetic needs parsing by the caller, and a
     * null or malformed string is carried through unchanged.
     */
    public String monthlyDiscount;
    public Byte monthlyDiscountFlag;
    public Byte tempFeeDiscountFlag;
    public String tempFeeDiscount;

    /**
     * Accessors follow the bean naming pattern, so the property names that reflective tools see
     * come from these getter names, and renaming one changes that name.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getFlowMode() {
        return flowMode;
    }

    public void setFlowMode(Integer flowMode) {
        this.flowMode = flowMode;
    }

    public Byte getTempfeeFlag() {
        return tempfeeFlag;
    }

    public void setTempfeeFlag(Byte tempfeeFlag) {
        this.tempfeeFlag = tempfeeFlag;
    }

    public Byte getMonthCardFlag() {
        return monthCardFlag;
    }

    public void setMonthCardFlag(Byte monthCardFlag) {
        this.monthCardFlag = monthCardFlag;
    }

    public Byte getSearchCarFlag() {
        return searchCarFlag;
    }

    public void setSearchCarFlag(Byte searchCarFlag) {
        this.searchCarFlag = searchCarFlag;
    }

    public Byte getLockCarFlag() {
        return lockCarFlag;
    }

    public void setLockCarFlag(Byte lockCarFlag) {
        this.lockCarFlag = lockCarFlag;
    }

    public Byte getVipParkingFlag() {
        return vipParkingFlag;
    }

    public void setVipParkingFlag(Byte vipParkingFlag) {
        this.vipParkingFlag = vipParkingFlag;
    }

    public Byte getMonthCardMaxRequestFlag() {
        return monthCardMaxRequestFlag;
    }

    public void setMonthCardMaxRequestFlag(Byte monthCardMaxRequestFlag) {
        this.monthCardMaxRequestFlag = monthCardMaxRequestFlag;
    }

    public Byte getMonthRechargeFlag() {
        return monthRechargeFlag;
    }

    public void setMonthRechargeFlag(Byte monthRechargeFlag) {
        this.monthRechargeFlag = monthRechargeFlag;
    }

    public Byte getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(Byte noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVipParkingUrl() {
        return vipParkingUrl;
    }

    public void setVipParkingUrl(String vipParkingUrl) {
        this.vipParkingUrl = vipParkingUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNoticeContact() {
        return noticeContact;
    }

    public void setNoticeContact(String noticeContact) {
        this.noticeContact = noticeContact;
    }

    public Byte getCurrentInfoType() {
        return currentInfoType;
    }

    public void setCurrentInfoType(Byte currentInfoType) {
        this.currentInfoType = currentInfoType;
    }

    public Byte getBusinessLicenseFlag() {
        return businessLicenseFlag;
    }

    public void setBusinessLicenseFlag(Byte businessLicenseFlag) {
        this.businessLicenseFlag = businessLicenseFlag;
    }

    public Byte getIdentityCardFlag() {
        return identityCardFlag;
    }

    public void setIdentityCardFlag(Byte identityCardFlag) {
        this.identityCardFlag = identityCardFlag;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public Byte getInvoiceTypeFlag() {
        return invoiceTypeFlag;
    }

    public void setInvoiceTypeFlag(Byte invoiceTypeFlag) {
        this.invoiceTypeFlag = invoiceTypeFlag;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getMonthlyDiscount() {
        return monthlyDiscount;
    }

    public void setMonthlyDiscount(String monthlyDiscount) {
        this.monthlyDiscount = monthlyDiscount;
    }

    public Byte getMonthlyDiscountFlag() {
        return monthlyDiscountFlag;
    }

    public void setMonthlyDiscountFlag(Byte monthlyDiscountFlag) {
        this.monthlyDiscountFlag = monthlyDiscountFlag;
    }

    public Byte getTempFeeDiscountFlag() {
        return tempFeeDiscountFlag;
    }

    public void setTempFeeDiscountFlag(Byte tempFeeDiscountFlag) {
        this.tempFeeDiscountFlag = tempFeeDiscountFlag;
    }

    public String getTempFeeDiscount() {
        return tempFeeDiscount;
    }

    public void setTempFeeDiscount(String tempFeeDiscount) {
        this.tempFeeDiscount = tempFeeDiscount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
