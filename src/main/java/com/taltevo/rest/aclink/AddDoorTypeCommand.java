/*
 * Carries the input for adding a door type: a name and description, firmware given both as a
 * string and as an id, four Byte flags for temporary authorization, Bluetooth, QR and face
 * support, and a type byte. Every field is a nullable wrapper with no default and no validation
 * here, so any value the request omits stays null rather than 0. Getters and setters only pass
 * values through, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AddDoorTypeCommand {
    public String name;
    public String description;
    /**
     * Firmware travels both as this string and as firmwareId below; nothing here keeps the two
     * consistent, so either, both or neither may be set.
     */
    public String firmware;
    public Long firmwareId;
    /**
     * The support flags are Byte objects, not primitives, so a reader has to tell an absent flag
     * (null) apart from an explicit 0.
     */
    public Byte supportTempauth;
    public Byte supportBt;
    public Byte supportQr;
    public Byte supportFace;
    public Byte type;
    
    
    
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



    public void setSupportQr(Byte supportQr) {
        this.supportQr = supportQr;
    }



    public void setSupportTempauth(Byte supportTempauth) {
        this.supportTempauth = supportTempauth;
    }



    public void setType(Byte type) {
        this.type = type;
    }



    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so renaming or adding fields changes the text
        // this produces.
        return StringHelper.toJsonString(this);
    }
    
}
