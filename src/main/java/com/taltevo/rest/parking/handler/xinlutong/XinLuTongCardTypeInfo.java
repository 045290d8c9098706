/*
 * Describes one card or vehicle type: a String id and name plus Integer group, temporary-type and
 * type numbers. It does not extend XinLuTongRespEntry, so it carries no status or error fields of
 * its own. Fields are public with matching getters and setters, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>carGroupNo: 车组类型号</li>
 *     <li>tempTypeNo: 临时车类型号</li>
 *     <li>typeId: 车辆类型ID</li>
 *     <li>typeName: 车辆类型中文名</li>
 *     <li>typeNo: 车型号</li>
 * </ul>
 */
public class XinLuTongCardTypeInfo {
    /**
     * The Integer numbers are boxed and may be null, and unboxing a missing one throws
     * NullPointerException.
     */
    public Integer carGroupNo;
    public Integer tempTypeNo;
    public String typeId;
    public String typeName;
    public Integer typeNo;

    public Integer getCarGroupNo() {
        return carGroupNo;
    }

    public Integer getTempTypeNo() {
        return tempTypeNo;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public Integer getTypeNo() {
        return typeNo;
    }

    public void setCarGroupNo(Integer carGroupNo) {
        this.carGroupNo = carGroupNo;
    }

    public void setTempTypeNo(Integer tempTypeNo) {
        this.tempTypeNo = tempTypeNo;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeNo(Integer typeNo) {
        this.typeNo = typeNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
