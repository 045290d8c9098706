/*
 * Bundles a list of OpenAuthDTO entries with the request fields appKey, timestamp, nonce,
 * signature and crypto. The class only stores these values and neither computes nor verifies
 * signature, so any check of timestamp, nonce or signature happens in the code that consumes the
 * command.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.util.List;
import com.taltevo.aclink.rest.aclink.OpenAuthDTO;

public class CreateVisitorsForDiscernCommand {
    public String appKey;
    public Long timestamp;
    /**
     * nonce is a boxed Integer and timestamp a boxed Long, so either is null when the sender
     * leaves it out.
     */
    public Integer nonce;
    public String signature;
    public String crypto;
    public List<OpenAuthDTO> authList;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getNonce() {
        return nonce;
    }

    public void setNonce(Integer nonce) {
        this.nonce = nonce;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCrypto() {
        return crypto;
    }

    public void setCrypto(String crypto) {
        this.crypto = crypto;
    }

    public List<OpenAuthDTO> getAuthList() {
        return authList;
    }

    public void setAuthList(List<OpenAuthDTO> authList) {
        this.authList = authList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
