/*
 * Carries a namespace id, a community id, a signature and an extra URL as public nullable fields.
 * Each has a one-line getter and setter that assign without checks, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class IntegrateLogonCommand {
    public Integer namespaceId;
    public Long communityId;
    /**
     * Here the signature sits next to the community id, with no time or nonce field beside it.
     */
    public String signature;
    public String extraUrl;

    public IntegrateLogonCommand() {

    }

    public Long getCommunityId() { return communityId; }

    public String getExtraUrl() { return extraUrl; }

    public Integer getNamespaceId() { return namespaceId; }

    public String getSignature() { return signature; }

    public void setCommunityId(Long communityId) { this.communityId = communityId; }

    public void setExtraUrl(String extraUrl) { this.extraUrl = extraUrl; }

    public void setNamespaceId(Integer namespaceId) { this.namespaceId = namespaceId; }

    public void setSignature(String signature) { this.signature = signature; }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
