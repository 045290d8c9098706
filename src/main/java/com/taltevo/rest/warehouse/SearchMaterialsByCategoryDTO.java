/*
 * One row of a material search: id, name, a type number string and a stock count.
 * SearchMaterialsByCategoryResponse holds a list of these, and toString passes the row to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class SearchMaterialsByCategoryDTO {
    public Long materialId;

    public String materialName;

    /**
     * Nullable Long, so an unknown stock reads as null rather than zero.
     */
    public Long stock;

    public String typeNo;

    public Long getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Long getStock() {
        return stock;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setStock(Long stock) {
        this.stock = stock;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
