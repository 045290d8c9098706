/*
 * Holds a target name and a date string as a mutable bean with no validation and no toString
 * override, so printing it shows Object's default form.
 */
package com.taltevo.rest.asset;

public class PaymentBillsDTO {

    public String targetName;

    public String dateStr;

    public String getDateStr() {
        return dateStr;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
