/*
 * Carries a batch of records, packed into one string, for the device identified by sn. It also
 * carries time fields: needCheckTime says whether to check time, and checkTime and clockTime
 * travel with it. All fields are boxed, so any left unset stay null.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class AclinkCreateWeigenRecordsCommand {
    public Long sn;
    public String records;
    // 是否check时间
    public Boolean needCheckTime;
    /**
     * Boxed Long, so null means no value was given, which is distinct from 0.
     */
    public Long checkTime;
    public Long clockTime;

    public Long getCheckTime() {
        return checkTime;
    }

    public Long getClockTime() {
        return clockTime;
    }

    public Boolean getNeedCheckTime() {
        return needCheckTime;
    }

    public String getRecords() {
        return records;
    }

    public Long getSn() {
        return sn;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public void setClockTime(Long clockTime) {
        this.clockTime = clockTime;
    }

    public void setNeedCheckTime(Boolean needCheckTime) {
        this.needCheckTime = needCheckTime;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public void setSn(Long sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
