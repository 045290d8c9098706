/*
 * Pairs a Long user id with a contractName string; the fields are public, the accessors pass
 * values straight through, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Data of a sharing person.
 */
public class SharingPersonDTO {
    public Long userId;
    public String contractName;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
