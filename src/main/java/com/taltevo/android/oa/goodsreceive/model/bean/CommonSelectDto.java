/*
 * Holds one row of a select list, whether that row is a warehouse, a category or a material.
 * GoodsListUtils fills type, id and name, fills des for materials only, and keeps the source DTO
 * in the one matching field. isSelected is not set by GoodsListUtils and starts false, so
 * whichever code uses the list tracks the checked row in it.
 */
package com.taltevo.android.oa.goodsreceive.model.bean;

import com.taltevo.rest.warehouse.ListCategoriesByWarehouseDTO;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityDTO;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryDTO;

public class CommonSelectDto {

    //类型
    public int type;

    //仓库、分类或物品的id
    public long id;
    //仓库、分类或物品的name
    public String name;
    /**
     * Extra description line under the name: GoodsListUtils sets it only for materials, to stock
     * and model text, and leaves it null for warehouses and categories.
     */
    public String des;

    /**
     * Selection flag, false until set through setSelected or the public field.
     */
    public boolean isSelected;

    /**
     * GoodsListUtils sets at most one of these three source DTO fields, matching the class of the
     * element it converted, so the other two stay null and callers should check the one that
     * matches the row.
     */
    public ListWarehousesByCommunityDTO warehousesDTO;
    public ListCategoriesByWarehouseDTO categoryDTO;
    public SearchMaterialsByCategoryDTO materialDTO;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public ListWarehousesByCommunityDTO getWarehousesDTO() {
        return warehousesDTO;
    }

    public void setWarehousesDTO(ListWarehousesByCommunityDTO warehousesDTO) {
        this.warehousesDTO = warehousesDTO;
    }

    public ListCategoriesByWarehouseDTO getCategoryDTO() {
        return categoryDTO;
    }

    public void setCategoryDTO(ListCategoriesByWarehouseDTO categoryDTO) {
        this.categoryDTO = categoryDTO;
    }

    public SearchMaterialsByCategoryDTO getMaterialDTO() {
        return materialDTO;
    }

    public void setMaterialDTO(SearchMaterialsByCategoryDTO materialDTO) {
        this.materialDTO = materialDTO;
    }
}
