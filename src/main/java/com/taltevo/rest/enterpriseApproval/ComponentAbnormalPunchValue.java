/*
 * Holds one abnormal punch entry: a date and item as text, an interval number and a punch type
 * code, each in a public field with plain accessors.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * Component abnormal punch value.
 */
public class ComponentAbnormalPunchValue {
    /**
     * Kept as a String; no date parsing or format check happens in this class.
     */
    public String abnormalDate;
    public String abnormalItem;
    public Integer punchIntervalNo;
    /**
     * A Byte code; nothing here limits which values are allowed.
     */
    public Byte punchType;

    public String getAbnormalDate() {
        return abnormalDate;
    }

    public void setAbnormalDate(String abnormalDate) {
        this.abnormalDate = abnormalDate;
    }

    public String getAbnormalItem() {
        return abnormalItem;
    }

    public void setAbnormalItem(String abnormalItem) {
        this.abnormalItem = abnormalItem;
    }

    public Integer getPunchIntervalNo() {
        return punchIntervalNo;
    }

    public void setPunchIntervalNo(Integer punchIntervalNo) {
        this.punchIntervalNo = punchIntervalNo;
    }

    public Byte getPunchType() {
        return punchType;
    }

    public void setPunchType(Byte punchType) {
        this.punchType = punchType;
    }
}
