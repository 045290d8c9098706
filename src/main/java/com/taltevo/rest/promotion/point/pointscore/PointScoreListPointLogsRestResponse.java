/*
 * Holds a ListPointLogsResponse page of point-change logs as the payload of a RestResponseBase
 * envelope, stored and returned by reference through its accessors.
 */
package com.taltevo.rest.promotion.point.pointscore;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointlogs.ListPointLogsResponse;

/**
 * <ul>
 * <li>response: 积分变动log,ListPointLogsResponse</li>
 * </ul>
 */
public class PointScoreListPointLogsRestResponse extends RestResponseBase {
    public ListPointLogsResponse response;

    public ListPointLogsResponse getResponse() {
        return response;
    }

    public void setResponse(ListPointLogsResponse response) {
        this.response = response;
    }
}
