/*
 * Carries the body of a punch-clock reply as a PunchClockResponse.
 */
package com.taltevo.android.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.PunchClockResponse;

/**
 * 打卡的回复。
 */
public class PunchClockRestResponse extends RestResponseBase {
    /**
     * The field is public and also has a getter and setter; both ways reach the same field.
     */
    public PunchClockResponse response;

    public PunchClockResponse getResponse() {
        return response;
    }

    public void setResponse(PunchClockResponse response) {
        this.response = response;
    }
}
