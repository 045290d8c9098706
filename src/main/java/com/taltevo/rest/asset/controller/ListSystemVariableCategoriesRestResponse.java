/*
 * Wraps a List of ListSystemVariableCategoriesDto on RestResponseBase; UrgPaymentRestResponse
 * carries a single element of the same DTO type, while this class carries the whole list as
 * stored.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListSystemVariableCategoriesDto;

import java.util.List;

public class ListSystemVariableCategoriesRestResponse extends RestResponseBase {
   public List<ListSystemVariableCategoriesDto> response;

    public List<ListSystemVariableCategoriesDto> getResponse() {
        return response;
    }

    public void setResponse(List<ListSystemVariableCategoriesDto> response) {
        this.response = response;
    }
}
