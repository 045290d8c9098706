/*
 * Response wrapper that adds one WarehouseStockDTO payload to RestResponseBase; the no-argument
 * constructor leaves it null until setResponse or a direct field write.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.rest.RestResponseBase;

public class FindMaterialStockByMaterialIdRestResponse extends RestResponseBase {
    public WarehouseStockDTO response;

    public FindMaterialStockByMaterialIdRestResponse() {
    }

    public WarehouseStockDTO getResponse() {
        return response;
    }

    public void setResponse(WarehouseStockDTO response) {
        this.response = response;
    }
}
