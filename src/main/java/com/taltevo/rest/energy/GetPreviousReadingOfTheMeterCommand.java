/*
 * Names a meter and a time for a request, with toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.energy;

import com.taltevo.util.StringHelper;

public class GetPreviousReadingOfTheMeterCommand {
    
    public Long meterId;
    /**
     * Stored as a raw Long; both fields may be null and nothing here checks them.
     */
    public Long operateTime;
    
    public Long getMeterId() {
        return meterId;
    }
    public Long getOperateTime() {
        return operateTime;
    }
    
    public void setMeterId(Long meterId) {
        this.meterId = meterId;
    }
    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
