/*
 * Wraps a ListPointTutorialResponse page in a RestResponseBase envelope, the same payload type
 * that PointScoreListPointTutorialsRestResponse carries in the pointscore package.
 */
package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: ListPointTutorialResponse</li>
 * </ul>
 */
public class PointBankListPointTutorialsRestResponse extends RestResponseBase {
    public ListPointTutorialResponse response;

    public ListPointTutorialResponse getResponse() {
        return response;
    }

    public void setResponse(ListPointTutorialResponse response) {
        this.response = response;
    }
}
