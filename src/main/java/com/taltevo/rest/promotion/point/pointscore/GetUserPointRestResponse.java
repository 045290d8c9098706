/*
 * Wraps a PointScoreDTO balance result in the shared RestResponseBase envelope, and the getter
 * returns the same object reference that setResponse stored.
 */
package com.taltevo.rest.promotion.point.pointscore;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointscores.PointScoreDTO;

/**
 * <ul>
 * <li>response: 获取积分余额 {@link com.taltevo.rest.promotion.point.pointscores.PointScoreDTO}</li>
 * </ul>
 */
public class GetUserPointRestResponse extends RestResponseBase {
    public PointScoreDTO response;

    public PointScoreDTO getResponse() {
        return response;
    }

    public void setResponse(PointScoreDTO response) {
        this.response = response;
    }
}
