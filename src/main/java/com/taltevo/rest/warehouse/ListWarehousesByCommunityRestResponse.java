/*
 * Response wrapper adding a list of ListWarehousesByCommunityDTO to RestResponseBase; the list
 * starts null rather than empty, so readers have to handle both null and an empty list.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListWarehousesByCommunityRestResponse extends RestResponseBase {
    public List<ListWarehousesByCommunityDTO> response;

    public ListWarehousesByCommunityRestResponse() {
    }

    public List<ListWarehousesByCommunityDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListWarehousesByCommunityDTO> response) {
        this.response = response;
    }
}
