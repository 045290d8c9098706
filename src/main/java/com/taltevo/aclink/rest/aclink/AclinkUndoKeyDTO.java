/*
 * Holds one key record (id, door id, key id, status, creation and expiry times) as boxed fields,
 * so each can be null. Getters and setters only store and return values, with no checks or
 * conversion, and toString renders the record through StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkUndoKeyDTO {

    public Long createTimeMs;
    public Long doorId;
    public Long expireTimeMs;
    public Long id;
    /**
     * keyId and status are Byte, so they range from -128 to 127.
     */
    public Byte keyId;
    public Byte status;

    public Long getCreateTimeMs() {
        return createTimeMs;
    }

    public Long getDoorId() {
        return doorId;
    }

    public Long getExpireTimeMs() {
        return expireTimeMs;
    }

    public Long getId() {
        return id;
    }

    public Byte getKeyId() {
        return keyId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setCreateTimeMs(Long createTimeMs) {
        this.createTimeMs = createTimeMs;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setExpireTimeMs(Long expireTimeMs) {
        this.expireTimeMs = expireTimeMs;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeyId(Byte keyId) {
        this.keyId = keyId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
