/*
 * Request parameters for an update: an id, a Byte type code and a resource URI string.
 */
package com.taltevo.rest.family;

/**
 * Parameters of the update family info request.
 */
public class UpdateFamilyInfoCommand {
    /**
     * Stored as given; no format or existence check happens here.
     */
    public String proofResourceUri;
    public Long id;
    /**
     * Boxed Byte, unchecked here; null means not supplied.
     */
    public Byte type;

    public String getProofResourceUri() {
        return proofResourceUri;
    }

    public void setProofResourceUri(String proofResourceUri) {
        this.proofResourceUri = proofResourceUri;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
