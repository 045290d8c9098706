package com.taltevo.rest.ui.news;

import com.taltevo.rest.RestResponseBase;

public class NewsListNewsBySceneRestResponse extends RestResponseBase {
    public ListNewsBySceneResponse response;

    public ListNewsBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListNewsBySceneResponse response) {
        this.response = response;
    }
}
