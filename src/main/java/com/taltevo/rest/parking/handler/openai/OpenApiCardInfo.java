/*
 * Describes one card holder record for the openai handler: card number, card type id and name,
 * expiry date, mobile number, monthly fee, plate and user name, all held as Strings. Nothing is
 * validated or converted, so the date and the fee reach consumers exactly as they were set,
 * including null. Each field is public and is also exposed through a getter and setter, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.openai;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>cardNo: 卡号</li>
 *     <li>cardTypeId: 卡类型ID</li>
 *     <li>cardTypeName: 卡类型名称</li>
 *     <li>expireDate: 卡有效期[YYYYMMDD]</li>
 *     <li>mobile: 用户手机号</li>
 *     <li>monthlyFee: 月租/充值金额[元]</li>
 *     <li>plateNo: 车牌</li>
 *     <li>userName: 用户姓名</li>
 * </ul>
 */
public class OpenApiCardInfo {
    public String cardNo;
    public String cardTypeId;
    public String cardTypeName;
    /**
     * Kept as text, so comparing expiry dates needs parsing. A plain string comparison orders
     * correctly only when both values use the same fixed-width digit format.
     */
    public String expireDate;
    public String mobile;
    public String monthlyFee;
    public String plateNo;
    public String userName;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMonthlyFee() {
        return monthlyFee;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMonthlyFee(String monthlyFee) {
        this.monthlyFee = monthlyFee;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
