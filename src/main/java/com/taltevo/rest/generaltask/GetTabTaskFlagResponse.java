package com.taltevo.rest.generaltask;

import java.util.Map;

/**
 * Reply of the get tab task flag request.
 */
public class GetTabTaskFlagResponse {
    /**
     * Byte keys and values; get returns null for a missing key.
     */
    public Map<Byte,Byte> tabTaskFlag;

    public Map<Byte,Byte> getTabTaskFlag() {
        return tabTaskFlag;
    }

    public void setTabTaskFlag(Map<Byte,Byte> tabTaskFlag) {
        this.tabTaskFlag = tabTaskFlag;
    }
}
