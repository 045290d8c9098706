/*
 * Bundles a namespace id with time, nonce and signature strings, the same three names that
 * AmalgamationAuthResponse carries. All four are public nullable fields with plain accessors, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class AmalgamationSignatureCommand {
    public Integer namespaceId;
    /**
     * All three of these values are plain strings, so this class enforces no format or range on
     * any of them, including time.
     */
    public String nonce;
    public String signature;
    public String time;

    public AmalgamationSignatureCommand() {

    }

    public Integer getNamespaceId() { return namespaceId; }

    public String getNonce() { return nonce; }

    public String getSignature() { return signature; }

    public String getTime() {
        return time;
    }

    public void setNamespaceId(Integer namespaceId) { this.namespaceId = namespaceId; }

    public void setNonce(String nonce) { this.nonce = nonce; }

    public void setSignature(String signature) { this.signature = signature; }

    public void setTime(String time) { this.time = time; }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
