/*
 * Same shape as the create-or-update response: one PointTutorialDTO payload in a RestResponseBase
 * envelope, which stays null until setResponse stores it.
 */
package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: PointTutorialDTO</li>
 * </ul>
 */
public class PointBankDeletePointTutorialRestResponse extends RestResponseBase {

    public PointTutorialDTO response;

    public PointTutorialDTO getResponse() {
        return response;
    }

    public void setResponse(PointTutorialDTO response) {
        this.response = response;
    }
}
