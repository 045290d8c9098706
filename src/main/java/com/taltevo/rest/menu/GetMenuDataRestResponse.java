/*
 * Wraps a list of MenuDataResponse objects, each holding its own menuList of MenuDataDTO, so the
 * payload nests two list levels.
 */
package com.taltevo.rest.menu;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class GetMenuDataRestResponse extends RestResponseBase{
    public List<MenuDataResponse> response;

    public List<MenuDataResponse> getResponse() {
        return response;
    }

    public void setResponse(List<MenuDataResponse> response) {
        this.response = response;
    }
}
