/*
 * Extends RestResponseBase with one typed field holding a ListNewsBySceneResponse, stored and
 * returned by reference through plain accessors.
 */
package com.taltevo.rest.ui.news;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListNewsBySceneResponse.
 */
public class NewsListNewsBySceneRestResponse extends RestResponseBase {
    public ListNewsBySceneResponse response;

    public ListNewsBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListNewsBySceneResponse response) {
        this.response = response;
    }
}
