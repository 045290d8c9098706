/*
 * Configures Weigen QR behaviour through a cmd byte, two integer timings and one doorGroup entry.
 * doorGroup pairs a door id with its group ids. All parts are boxed or references and default to
 * null.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class WeigenConfigQrCommand {
    /**
     * cmd is a raw byte; no enum limits or names its values here.
     */
    public Byte cmd;
    /**
     * Neither qrTime nor screenTime has a unit or range check in this class, so zero or negative
     * values pass through.
     */
    public Integer qrTime;
    public Integer screenTime;
    public WeigenConfigQrDTO doorGroup;

    public Byte getCmd() {
        return cmd;
    }

    public WeigenConfigQrDTO getDoorGroup() {
        return doorGroup;
    }

    public Integer getQrTime() {
        return qrTime;
    }

    public Integer getScreenTime() {
        return screenTime;
    }

    public void setCmd(Byte cmd) {
        this.cmd = cmd;
    }

    public void setDoorGroup(WeigenConfigQrDTO doorGroup) {
        this.doorGroup = doorGroup;
    }

    public void setQrTime(Integer qrTime) {
        this.qrTime = qrTime;
    }

    public void setScreenTime(Integer screenTime) {
        this.screenTime = screenTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
