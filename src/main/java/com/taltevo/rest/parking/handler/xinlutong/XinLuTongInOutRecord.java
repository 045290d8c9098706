/*
 * Groups vehicle entries and exits as two lists of XinLuTongCarInfo, on top of the response fields
 * inherited from XinLuTongRespEntry, with toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>Enters : 入场(表示车辆已入场)</li>
 * <li>Leaves : 出场(表示车辆已出场)</li>
 * </ul>
 */
public class XinLuTongInOutRecord extends XinLuTongRespEntry {
    /**
     * Either list may be null, and the setters store the given reference without copying it.
     */
    public List<XinLuTongCarInfo> Enters;
    public List<XinLuTongCarInfo> Leaves;

    public List<XinLuTongCarInfo> getEnters() {
        return Enters;
    }

    public List<XinLuTongCarInfo> getLeaves() {
        return Leaves;
    }

    public void setEnters(List<XinLuTongCarInfo> enters) {
        Enters = enters;
    }

    public void setLeaves(List<XinLuTongCarInfo> leaves) {
        Leaves = leaves;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
