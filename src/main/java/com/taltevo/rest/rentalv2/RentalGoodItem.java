/*
 * Pairs a nullable Long id with an item name; both accessors read and write the public fields
 * directly, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Rental good item.
 */
public class RentalGoodItem {
    public Long id;
    public String itemName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
