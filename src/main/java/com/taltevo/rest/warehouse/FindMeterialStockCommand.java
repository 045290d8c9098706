/*
 * Carries the single material id for a stock lookup, as a nullable Long with no checks.
 */
package com.taltevo.rest.warehouse;

public class FindMeterialStockCommand {

    public Long materialId;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public FindMeterialStockCommand() {
    }
}
