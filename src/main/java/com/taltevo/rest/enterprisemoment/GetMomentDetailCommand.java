/*
 * Request bean naming one moment by momentId together with an appId; the reply type
 * GetMomentDetailRestResponse carries a full MomentDTO.
 */
package com.taltevo.rest.enterprisemoment;

/**
 * Parameters of the get moment detail request.
 */
public class GetMomentDetailCommand {
    public Long appId;
    public Long momentId;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getMomentId() {
        return momentId;
    }

    public void setMomentId(Long momentId) {
        this.momentId = momentId;
    }
}
