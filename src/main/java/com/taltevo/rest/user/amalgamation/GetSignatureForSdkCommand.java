/*
 * Holds ns, a user id and a source URL as public nullable fields with plain accessors. No
 * constructor is declared, so Java supplies a public no-argument one, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.user.amalgamation;

import com.taltevo.util.StringHelper;

public class GetSignatureForSdkCommand {
    public Integer ns;
    public Long userId;
    public String sourceUrl;

    public Integer getNs() {
        return ns;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public void setNs(Integer ns) {
        this.ns = ns;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
