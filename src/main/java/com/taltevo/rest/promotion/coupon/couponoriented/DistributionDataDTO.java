/*
 * Serializable row describing one coupon distribution record: the record id, coupon name, the
 * receiving user's name and phone number, a remark, the creation time, the operator's uid and
 * name, and the member level the coupon suits. It is the element type of the directed distribution
 * list response, which returns these rows one page at a time together with an anchor for the next
 * page.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import java.io.Serializable;
import java.sql.Timestamp;

public class DistributionDataDTO implements Serializable {
    public static final long serialVersionUID = 2396214107375568124L;
    
    public Long id;

    public String couponName;

    public String userName;

    public String phoneNumber;

    public String remark;

    /**
     * java.sql.Timestamp keeps nanosecond precision and is itself Serializable, so the time
     * travels with the row.
     */
    public Timestamp createTime;

    /**
     * Operator uid and name are separate fields, and nothing here keeps them consistent with each
     * other.
     */
    public Long operatorUid;

    public String operatorName;

    /**
     * Nullable Byte, so a record without a level carries null instead of 0.
     */
    public Byte suitableMemberLevel;

    public String getCouponName() {
        return couponName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRemark() {
        return remark;
    }

    public Byte getSuitableMemberLevel() {
        return suitableMemberLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSuitableMemberLevel(Byte suitableMemberLevel) {
        this.suitableMemberLevel = suitableMemberLevel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
