/*
 * Request parameters for the shake open door update: a Byte setting and a hardware identifier
 * string, both null until set and accepted without any checks.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the update shake open door request.
 */
public class UpdateShakeOpenDoorCommand {
    public Byte shakeOpenDoor;
    public String hardwareId;

    public Byte getShakeOpenDoor() {
        return shakeOpenDoor;
    }

    public void setShakeOpenDoor(Byte shakeOpenDoor) {
        this.shakeOpenDoor = shakeOpenDoor;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
}
