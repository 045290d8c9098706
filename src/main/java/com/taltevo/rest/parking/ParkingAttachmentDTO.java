/*
 * Pairs a Byte information type with a content URL string for one attachment; both are public,
 * nullable and exposed through plain getters and setters. ParkingCarVerificationDTO and
 * ParkingCardRequestDTO keep lists of it.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Data of a parking attachment.
 */
public class ParkingAttachmentDTO {
    public Byte informationType;
    public String contentUrl;

    public Byte getInformationType() {
        return informationType;
    }

    public void setInformationType(Byte informationType) {
        this.informationType = informationType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
