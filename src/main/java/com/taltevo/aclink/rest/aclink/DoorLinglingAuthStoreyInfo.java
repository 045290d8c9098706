/*
 * Pairs a display name with a numeric storey, exposed as public fields plus accessors and rendered
 * through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorLinglingAuthStoreyInfo {
    public String displayName;
    // 对应实际楼层
    public Long storey;
    
    public String getDisplayName() {
        return displayName;
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public Long getStorey() {
        return storey;
    }
    public void setStorey(Long storey) {
        this.storey = storey;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
