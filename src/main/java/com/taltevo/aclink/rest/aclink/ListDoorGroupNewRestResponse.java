/*
 * Pairs RestResponseBase with a ListDoorGroupResponse in the response field;
 * ListDoorGroupNewRequest names this class as its reply type.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>智能门禁组列表</p>
 */
public class ListDoorGroupNewRestResponse extends RestResponseBase {

    public ListDoorGroupResponse response;

    public ListDoorGroupResponse getResponse() {
        return response;
    }

    public void setResponse(ListDoorGroupResponse response) {
        this.response = response;
    }
}
