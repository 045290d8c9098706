/*
 * Wraps a ListPointTutorialResponse page in a RestResponseBase envelope;
 * PointBankListPointTutorialsRestResponse carries this same payload type, so both responses return
 * the same page shape.
 */
package com.taltevo.rest.promotion.point.pointscore;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointtutorial.ListPointTutorialResponse;

/**
 * <ul>
 * <li>response: 积分教程, ListPointTutorialResponse</li>
 * </ul>
 */
public class PointScoreListPointTutorialsRestResponse extends RestResponseBase {
    public ListPointTutorialResponse response;

    public ListPointTutorialResponse getResponse() {
        return response;
    }

    public void setResponse(ListPointTutorialResponse response) {
        this.response = response;
    }
}
