/*
 * Request that sends a FindMeterialStockCommand to the material stock lookup path and has the base
 * class read the reply as FindMaterialStockByMaterialIdRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.warehouse.FindMaterialStockByMaterialIdRestResponse;
import com.taltevo.rest.warehouse.FindMeterialStockCommand;

public class FindMaterialStockByMaterialIdRequest extends RestRequestBase {

    /**
     * The WarehouseType this lookup was made for; it is not passed to the base class, so code
     * handling the reply reads it from here.
     */
    public WarehouseType mType;
    public FindMaterialStockByMaterialIdRequest(Context context, FindMeterialStockCommand command, WarehouseType type) {
        super(context, command);
        this.mType = type;
        setApi("/warehouse/findMaterialStockByMaterialId");
        setResponseClazz(FindMaterialStockByMaterialIdRestResponse.class);
    }
}
