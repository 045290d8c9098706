package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the search flow operate logs request.
 */
public class SearchFlowOperateLogsRestResponse extends RestResponseBase {
    /**
     * Payload of the reply; it is null until set, so check it before reading logs or the anchor.
     */
    public SearchFlowOperateLogResponse response;

    public SearchFlowOperateLogResponse getResponse() {
        return response;
    }

    public void setResponse(SearchFlowOperateLogResponse response) {
        this.response = response;
    }
}
