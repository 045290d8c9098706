/*
 * Holds one content URL string for an attachment. The public field has a getter and setter, and
 * toString renders it as JSON via StringHelper.
 */
package com.taltevo.rest.relocation;

import com.taltevo.util.StringHelper;

/**
 * Attachment descriptor.
 */
public class AttachmentDescriptor {
    public String contentUrl;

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
