/*
 * Carries a single PointTutorialDTO as the payload of a RestResponseBase envelope, set and read by
 * reference through its accessors.
 */
package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: PointTutorialDTO</li>
 * </ul>
 */
public class PointBankCreateOrUpdatePointTutorialRestResponse extends RestResponseBase {
    public PointTutorialDTO response;

    public PointTutorialDTO getResponse() {
        return response;
    }

    public void setResponse(PointTutorialDTO response) {
        this.response = response;
    }
}
