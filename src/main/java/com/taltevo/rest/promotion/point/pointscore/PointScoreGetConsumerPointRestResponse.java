/*
 * Places a ConsumerPointDTO in the payload slot of a RestResponseBase envelope, and that slot
 * stays null until setResponse is called.
 */
package com.taltevo.rest.promotion.point.pointscore;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointscores.ConsumerPointDTO;

/**
 * <ul>
 * <li>response: ConsumerPointDTO</li>
 * </ul>
 */
public class PointScoreGetConsumerPointRestResponse extends RestResponseBase {

    public ConsumerPointDTO response;

    public ConsumerPointDTO getResponse() {
        return response;
    }

    public void setResponse(ConsumerPointDTO response) {
        this.response = response;
    }
}
