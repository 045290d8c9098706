/*
 * Returns the issuer check as a nullable flag byte; no meaning for its values is defined here.
 */
package com.taltevo.rest.techpark.expansion;

public class CheckIsLeaseIssuerResponse {
    public Byte flag;

    public Byte getFlag() {
        return flag;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }
}
