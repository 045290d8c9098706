/*
 * Response wrapper adding a list of ListCategoriesByWarehouseDTO to RestResponseBase; the list
 * starts null, not empty, and the getter returns the same list instance that was set.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListCategoriesByWarehouseIdRestResponse  extends RestResponseBase {
    public List<ListCategoriesByWarehouseDTO> response;

    public ListCategoriesByWarehouseIdRestResponse() {
    }

    public List<ListCategoriesByWarehouseDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListCategoriesByWarehouseDTO> response) {
        this.response = response;
    }
}
