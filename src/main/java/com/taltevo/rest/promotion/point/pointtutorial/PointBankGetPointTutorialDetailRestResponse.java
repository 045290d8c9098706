/*
 * Wraps a ListPointTutorialDetailResponse in a RestResponseBase envelope; that payload type lives
 * in this same package, so no import is needed for it.
 */
package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: ListPointTutorialDetailResponse</li>
 * </ul>
 */
public class PointBankGetPointTutorialDetailRestResponse extends RestResponseBase {
    public ListPointTutorialDetailResponse response;

    public ListPointTutorialDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListPointTutorialDetailResponse response) {
        this.response = response;
    }
}
