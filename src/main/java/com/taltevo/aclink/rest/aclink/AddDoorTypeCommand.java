/*
 * Request body describing a door type: name, description, type byte, firmware given by string and
 * by id, and a set of feature flags held as Byte. Plain accessors read and write each public
 * field, and toString emits JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AddDoorTypeCommand {
    public String name;
    public String description;
    public Byte type;
    public String firmware;
    /**
     * Each support field is a Byte flag for one capability; none carries a validation constraint,
     * so any of them may be null when sent.
     */
    public Byte supportTempauth;
    public Byte supportQr;
    public Byte supportFace;
    public Byte supportBt;
    public Byte supportRemote;
    /**
     * firmwareId sits beside the firmware string, and the command itself does not tie the two
     * values together.
     */
    public Long firmwareId;
    
    public String getDescription() {
        return description;
    }
    public String getFirmware() {
        return firmware;
    }
    public Long getFirmwareId() {
        return firmwareId;
    }
    public String getName() {
        return name;
    }
    public Byte getSupportBt() {
        return supportBt;
    }
    public Byte getSupportFace() {
        return supportFace;
    }
    public Byte getSupportQr() {
        return supportQr;
    }
    public Byte getSupportRemote() {
        return supportRemote;
    }
    public Byte getSupportTempauth() {
        return supportTempauth;
    }
    public Byte getType() {
        return type;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }
    public void setFirmwareId(Long firmwareId) {
        this.firmwareId = firmwareId;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setSupportBt(Byte supportBt) {
        this.supportBt = supportBt;
    }
    public void setSupportFace(Byte supportFace) {
        this.supportFace = supportFace;
    }
    /**
     * The parameter name is spelled differently from the field, but the value is still stored in
     * supportQr.
     */
    public void setSupportQr(Byte supporQr) {
        this.supportQr = supporQr;
    }
    public void setSupportRemote(Byte supportRemote) {
        this.supportRemote = supportRemote;
    }
    public void setSupportTempauth(Byte supportTempauth) {
        this.supportTempauth = supportTempauth;
    }
    public void setType(Byte type) {
        this.type = type;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
