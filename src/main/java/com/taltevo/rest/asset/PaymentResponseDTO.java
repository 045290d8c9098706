/*
 * Holds one notification record for display: its ID, notify type, customer and building names, a
 * date string, a creation time stored as text, the operator and a has-object flag. It is a mutable
 * bean with no toString override and no validation.
 */
package com.taltevo.rest.asset;

public class PaymentResponseDTO {
    public Long id;

    public String notifyType;

    public String customerName;

    public String buildingName;

    public String dateStr;

    public String createTime;

    public String operatorUser;

    /**
     * Nothing here restricts the value. If it is decoded with
     * PayNotifyRecordHasObjectEnum.fromCode, only 0 and 1 map to constants, and a null field must
     * be checked before that call because unboxing null throws NullPointerException.
     */
    public Byte hasObject;

    public String getBuildingName() {
        return buildingName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public Byte getHasObject() {
        return hasObject;
    }

    public Long getId() {
        return id;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public String getOperatorUser() {
        return operatorUser;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setHasObject(Byte hasObject) {
        this.hasObject = hasObject;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public void setOperatorUser(String operatorUser) {
        this.operatorUser = operatorUser;
    }
}
