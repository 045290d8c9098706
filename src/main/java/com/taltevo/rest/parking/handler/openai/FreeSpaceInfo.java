/*
 * Holds a car park's free and total space counts as Strings, with getters, setters and toString
 * via StringHelper.toJsonString. The counts are never parsed here, so arithmetic needs a
 * conversion by the caller, and that conversion fails on null or non-numeric text.
 */
package com.taltevo.rest.parking.handler.openai;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>freeSpaceNum: 公共停车场空闲停车位</li>
 *     <li>totalNum: 公共停车场总车位数</li>
 * </ul>
 */
public class FreeSpaceInfo {
    public String freeSpaceNum;
    public String totalNum;

    public String getFreeSpaceNum() {
        return freeSpaceNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setFreeSpaceNum(String freeSpaceNum) {
        this.freeSpaceNum = freeSpaceNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
