/*
 * Describes one monthly card from the jieshun parking side. It covers the card and its type, the
 * plate, the owner's ids, name, phone and identity number, the lot and area, the validity window
 * and status, and the list of ChargeStandard rules for renewing by month. Times and codes are kept
 * as raw Strings with no parsing or checks, so startTime and endTime are never compared and status
 * is not matched against any set of values.
 */
package com.taltevo.rest.parking.jieshun;

import com.taltevo.util.StringHelper;

import java.util.List;

public class MonthCardInfoV2 {

    /**
     * 停车场区域编号
     */
    public String areaId;

    /**
     * 车牌号
     */
    public String carNo;

    /**
     * 月卡编号
     */
    public String cardId;

    /**
     * 卡类型代码
     */
    public String cardTypeId;

    /**
     * 卡类型名称
     */
    public String cardTypeName;

    /**
     * 按月收费配置列表
     */
    public List<ChargeStandard> chargeStandardList;

    /**
     * 过期后处理方式
     */
    public String delayMode;

    /**
     * 月卡过期时间
     */
    public String endTime;

    /**
     * 证件号码
     */
    public String identityCode;

    /**
     * 停车场代码
     */
    public String parkCode;

    /**
     * 停车场名称
     */
    public String parkName;

    /**
     * Unlike its neighbours, this field has no descriptive comment; it is stored separately from
     * personId, and neither is derived from the other.
     */
    public String personCode;

    /**
     * 车主编号
     */
    public String personId;

    /**
     * 车主姓名
      */
    public String personName;

    /**
     * 月卡关联的服务标识
     */
    public String serviceId;

    /**
     * 月卡生效时间
     */
    public String startTime;

    /**
     * 月卡状态代码
     */
    public String status;

    /**
     * 车主手机号码
     */
    public String telephone;

    public String getAreaId() {
        return areaId;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * object; it is null until set.
     */
    public List<ChargeStandard> getChargeStandardList() {
        return chargeStandardList;
    }

    /**
     * delayMode is returned exactly as stored; no expiry handling happens in this class.
     */
    public String getDelayMode() {
        return delayMode;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
    }

    public String getPersonCode() {
        return personCode;
    }

    public String getPersonId() {
        return personId;
    }

    public String getPersonName() {
        return personName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here; passing null clears the rules.
     */
    public void setChargeStandardList(List<ChargeStandard> chargeStandardList) {
        this.chargeStandardList = chargeStandardList;
    }

    public void setDelayMode(String delayMode) {
        this.delayMode = delayMode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * JSON text from StringHelper.toJsonString, which receives the whole object, including the
     * charge rule list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
