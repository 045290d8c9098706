/*
 * Carries a ReadingLogDTO as the response payload of a RestResponseBase subclass, through one
 * getter and setter.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class GetPreviousReadingOfTheMeterRestResponse extends RestResponseBase {
    public ReadingLogDTO response;

    public ReadingLogDTO getResponse() {
        return response;
    }

    public void setResponse(ReadingLogDTO response) {
        this.response = response;
    }
}
