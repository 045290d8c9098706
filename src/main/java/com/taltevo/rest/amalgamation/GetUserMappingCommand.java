/*
 * Request for a user mapping, giving a source namespace id, a signature string and an image
 * namespace id. Values are stored as given with no checks; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.util.StringHelper;

public class GetUserMappingCommand {

    public Integer sourceNamespaceId;

    /**
     * Passed through as a plain string; not parsed here.
     */
    public String signature;

    public Integer imageNamespaceId;

    public Integer getImageNamespaceId() {
        return imageNamespaceId;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getSourceNamespaceId() {
        return sourceNamespaceId;
    }

    public void setImageNamespaceId(Integer imageNamespaceId) {
        this.imageNamespaceId = imageNamespaceId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSourceNamespaceId(Integer sourceNamespaceId) {
        this.sourceNamespaceId = sourceNamespaceId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
