/*
 * Extends the shared MessageDTO with fields kept only on the client side. These are a local
 * numeric id, local and remote status values, the session identifier that ties the message to a
 * MessageSession, a delivery option and an optional meta app id. The fields are public and also
 * have plain getters and setters, so both routes read the same value.
 */
package com.taltevo.android.sdk.message.core.client;

import com.taltevo.rest.messaging.MessageDTO;

public class ClientMessage extends MessageDTO {
    public long id;
    public LocalMessageStatus localStatus;
    public RemoteMessageStatus remoteStatus;
    public String sessionIdentifier;
    public int deliveryOption;
    /**
     * Boxed Long, so it may be null, unlike the primitive id and deliveryOption fields, which
     * default to 0.
     */
    public Long metaAppId;

    public Long getMetaAppId() {
        return metaAppId;
    }

    public void setMetaAppId(Long metaAppId) {
        this.metaAppId = metaAppId;
    }

    public int getDeliveryOption() {
        return deliveryOption;
    }

    public long getId() {
        return id;
    }

    public LocalMessageStatus getLocalStatus() {
        return localStatus;
    }

    public RemoteMessageStatus getRemoteStatus() {
        return remoteStatus;
    }

    public String getSessionIdentifier() {
        return this.sessionIdentifier;
    }

    public void setDeliveryOption(int deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalStatus(LocalMessageStatus localStatus) {
        this.localStatus = localStatus;
    }

    public void setRemoteStatus(RemoteMessageStatus remoteStatus) {
        this.remoteStatus = remoteStatus;
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }
}
