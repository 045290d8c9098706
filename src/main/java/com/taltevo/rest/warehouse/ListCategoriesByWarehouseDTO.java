/*
 * Category entry holding a Long id and a name that are set separately and stored as given; nothing
 * here ties the two together.
 */
package com.taltevo.rest.warehouse;

/**
 * Data of a list categories by warehouse.
 */
public class ListCategoriesByWarehouseDTO {
    public Long categoryId;
    public String categoryName;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
