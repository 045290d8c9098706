/*
 * Reports a vehicle's lock state as three Strings: entry time, lock time and lock status, with
 * matching getters and setters and toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.openai;

import com.taltevo.util.StringHelper;

public class LockCardInfo {
    public String entryTime;
    public String lockCarTime;
    /**
     * The status stays as text; no set of allowed values is enforced here.
     */
    public String lockStatus;

    public String getEntryTime() {
        return entryTime;
    }

    public String getLockCarTime() {
        return lockCarTime;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setLockCarTime(String lockCarTime) {
        this.lockCarTime = lockCarTime;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
