/*
 * One category entry with an id, a name and a default ordering value; ListChildrenRestResponse and
 * ListInterestCategoriesRestResponse both return lists of it.
 */
package com.taltevo.rest.category;

/**
 * Data of a category.
 */
public class CategoryDTO {
    public Long id;
    public String name;
    /**
     * Boxed Integer, so it is null when no order is set.
     */
    public Integer defaultOrder;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }
}
