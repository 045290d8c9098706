package com.taltevo.rest.user;

import java.util.List;

/**
 * Result of the smart card verify request.
 */
public class SmartCardVerifyResponse {
    public List<String> verifyResults;

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<String> getVerifyResults() {
        return verifyResults;
    }

    public void setVerifyResults(List<String> verifyResults) {
        this.verifyResults = verifyResults;
    }
}
