/*
 * Request holder pairing a meter id with a thirdId; both are nullable Long values and the class
 * checks neither.
 */
package com.taltevo.rest.energy;

public class RelatedMeterAndThirdCommand {

    // 表计id
    public Long meterId;

    public Long thirdId;

    public Long getMeterId() {
        return meterId;
    }

    public Long getThirdId() {
        return thirdId;
    }

    public void setMeterId(Long meterId) {
        this.meterId = meterId;
    }

    public void setThirdId(Long thirdId) {
        this.thirdId = thirdId;
    }
}
