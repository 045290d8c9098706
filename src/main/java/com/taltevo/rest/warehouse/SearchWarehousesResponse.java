/*
 * Holds the warehouse results as a list of WarehouseDTO, stored and returned by reference.
 */
package com.taltevo.rest.warehouse;

import java.util.List;

public class SearchWarehousesResponse {
    public List<WarehouseDTO> warehouseDTOs;

    public List<WarehouseDTO> getWarehouseDTOs() {
        return warehouseDTOs;
    }

    public void setWarehouseDTOs(List<WarehouseDTO> warehouseDTOs) {
        this.warehouseDTOs = warehouseDTOs;
    }
}
