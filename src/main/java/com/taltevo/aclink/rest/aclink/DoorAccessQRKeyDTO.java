/*
 * Carries one QR door key: the door's names and type, the driver code, the key string, its
 * creation and expiry times, a status and the auth kinds it supports. Every field is read through
 * a getter and has no setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorAccessQRKeyDTO {

    public Byte authType;
    /**
     * createTimeMs, expireTimeMs and currentTime are separate Long fields that may each be null,
     * so any comparison between them needs a null check before unboxing.
     */
    public Long createTimeMs;
    public Long currentTime;
    public String doorDisplayName;
    public String doorName;
    /**
     * DoorAccessType.fromCode maps this value and returns null when it is null or is not one of
     * the listed codes.
     */
    public Byte doorType;
    public Long expireTimeMs;
    public String extra;
    public Long id;
    public String ownerName;
    public String qrCodeKey;
    /**
     * DoorAccessDriverType.fromCode returns null for this value when it is null or matches no code
     * exactly; for example, "Zuolin" matches nothing.
     */
    public String qrDriver;
    public Long qrImageTimeout;
    public Byte status;
    /**
     * Spelled as java.util.List because List is not imported here; it is null until assigned.
     */
    public java.util.List<DoorAuthLiteDTO> supportAuths;

    public java.util.List<DoorAuthLiteDTO> getSupportAuths() {
        return supportAuths;
    }

    public Byte getAuthType() {
        return authType;
    }

    public Long getCreateTimeMs() {
        return createTimeMs;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public String getDoorDisplayName() {
        return doorDisplayName;
    }

    public String getDoorName() {
        return doorName;
    }

    public Byte getDoorType() {
        return doorType;
    }

    public Long getExpireTimeMs() {
        return expireTimeMs;
    }

    public String getExtra() {
        return extra;
    }

    public Long getId() {
        return id;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public String getQrDriver() {
        return qrDriver;
    }

    public Long getQrImageTimeout() {
        return qrImageTimeout;
    }

    public Byte getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
