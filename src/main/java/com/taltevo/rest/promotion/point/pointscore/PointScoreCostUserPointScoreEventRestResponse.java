/*
 * Carries an OrderPayReturnDTO as the payload of a RestResponseBase envelope, and the public field
 * and its accessor pair read and write the same reference.
 */
package com.taltevo.rest.promotion.point.pointscore;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointscores.OrderPayReturnDTO;

/**
 * <ul>
 * <li>response: OrderPayReturnDTO</li>
 * </ul>
 */
public class PointScoreCostUserPointScoreEventRestResponse extends RestResponseBase {
    public OrderPayReturnDTO response;

    public OrderPayReturnDTO getResponse() {
        return response;
    }

    public void setResponse(OrderPayReturnDTO response) {
        this.response = response;
    }
}
