/*
 * Holds one user's bank card record as plain properties and is serializable so the record can be
 * passed or stored as a whole. It has no logic: each getter returns what its setter last stored,
 * and every field is null until set.
 */
package com.taltevo.pay.user;

import java.io.Serializable;
import java.sql.Timestamp;

public class BankCardDTO implements Serializable{

    private static final long serialVersionUID = 1L;
    
    private Long userId;//用户编号
    
    /**
     * Integer code; BankCardType in this package uses 1 for savings and 2 for credit, but nothing
     * is converted or checked here.
     */
    private Integer cardType;//卡类型
    
    private String bankName;//银行名称
    
    private String bankCardNum;//银行卡号
    
    /**
     * Integer code; BankCardBindType defines the bind methods as 1 to 3, and this class stores the
     * raw value.
     */
    private Integer bindMethod;//绑定方式
    
    /**
     * The codes match BankCardStatus, which also defines 3 for a card that has been unbound.
     */
    private Integer bindStatus;//绑定状态：1：绑定成功  2：绑定失败  0：未绑定
    
    private Timestamp bindTime;//绑定时间
    
    /**
     * This flag and the two after it hold 0 or 1 as an Integer, so null means unset rather than
     * no.
     */
    private Integer safeCardFlag;//是否是安全卡：0：不是 1：是
    
    private Integer verifyPayFlag;//是否是支持4元鉴权支付：1：支持 0：不支持
    
    private Integer quickPayFlag;//是否支持快捷支付(用于0元)：1：支持 0，不支持
    
    /**
     * Kept apart from bindTime, so a record's creation and its binding can carry different times.
     */
    private Timestamp createTime;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public Integer getBindMethod() {
        return bindMethod;
    }

    public void setBindMethod(Integer bindMethod) {
        this.bindMethod = bindMethod;
    }

    public Integer getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(Integer bindStatus) {
        this.bindStatus = bindStatus;
    }

    public Timestamp getBindTime() {
        return bindTime;
    }

    public void setBindTime(Timestamp bindTime) {
        this.bindTime = bindTime;
    }

    public Integer getSafeCardFlag() {
        return safeCardFlag;
    }

    public void setSafeCardFlag(Integer safeCardFlag) {
        this.safeCardFlag = safeCardFlag;
    }

    public Integer getVerifyPayFlag() {
        return verifyPayFlag;
    }

    public void setVerifyPayFlag(Integer verifyPayFlag) {
        this.verifyPayFlag = verifyPayFlag;
    }

    public Integer getQuickPayFlag() {
        return quickPayFlag;
    }

    public void setQuickPayFlag(Integer quickPayFlag) {
        this.quickPayFlag = quickPayFlag;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }
    
}
