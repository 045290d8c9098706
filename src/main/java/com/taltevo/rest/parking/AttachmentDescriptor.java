/*
 * Describes one attachment by URI, URL, content type and a byte information type; toString
 * delegates to StringHelper.toJsonString, so its text follows that helper.
 */
package com.taltevo.rest.parking;

import com.taltevo.util.StringHelper;

/**
 * Attachment descriptor.
 */
public class AttachmentDescriptor {
    /**
     * Distinct from the forum package's AttachmentDescriptor that OrganizationDetailDTO imports
     * despite the shared simple name, so instances do not convert between them.
     */
    public String contentUri;
    public String contentUrl;
    public String contentType;
    public Byte informationType;

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Byte getInformationType() {
        return informationType;
    }

    public void setInformationType(Byte informationType) {
        this.informationType = informationType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
