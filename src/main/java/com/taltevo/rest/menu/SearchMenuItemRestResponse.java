/*
 * Wraps a list of ListMenuItemResponse pages, each with its own dtos, totalNum and nextPageAnchor,
 * as a RestResponseBase subclass.
 */
package com.taltevo.rest.menu;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class SearchMenuItemRestResponse extends RestResponseBase {
    public List<ListMenuItemResponse> response;

    public List<ListMenuItemResponse> getResponse() {
        return response;
    }

    public void setResponse(List<ListMenuItemResponse> response) {
        this.response = response;
    }
}
