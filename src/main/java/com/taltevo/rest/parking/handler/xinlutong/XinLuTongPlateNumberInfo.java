/*
 * Carries a gate id, a temporary plate and a plate number as Strings, with getters, setters and
 * toString via StringHelper.toJsonString.
 */
package com.taltevo.rest.parking.handler.xinlutong;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>gateId: 闸机ID</li>
 *     <li>passPort: 临牌 </li>
 * 	 <li>plateNumber: 车牌号，不为空</li>
 * </ul>
 */
public class XinLuTongPlateNumberInfo {
    public String gateId;
    public String passPort;
    /**
     * The setter stores whatever it receives, including null or an empty string; this class
     * enforces no non-empty rule.
     */
    public String plateNumber;

    public String getGateId() {
        return gateId;
    }

    public String getPassPort() {
        return passPort;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setGateId(String gateId) {
        this.gateId = gateId;
    }

    public void setPassPort(String passPort) {
        this.passPort = passPort;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
