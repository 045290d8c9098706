/*
 * Wraps a CheckAbnormalStatusResponse payload in the shared RestResponseBase envelope; the
 * response field stays null until a caller sets it.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is CheckAbnormalStatusResponse.
 */
public class PunchCheckAbnormalStatusRestResponse extends RestResponseBase {
    public CheckAbnormalStatusResponse response;

    public CheckAbnormalStatusResponse getResponse() {
        return response;
    }

    public void setResponse(CheckAbnormalStatusResponse response) {
        this.response = response;
    }
}
