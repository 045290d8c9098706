/*
 * Holds the stock results as a list of WarehouseStockDTO, stored and returned by reference.
 */
package com.taltevo.rest.warehouse;

import java.util.List;

public class SearchWarehouseStocksResponse {
    public List<WarehouseStockDTO> stockDTOs;

    public List<WarehouseStockDTO> getStockDTOs() {
        return stockDTOs;
    }

    public void setStockDTOs(List<WarehouseStockDTO> stockDTOs) {
        this.stockDTOs = stockDTOs;
    }
}
