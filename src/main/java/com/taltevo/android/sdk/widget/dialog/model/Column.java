/*
 * Holds one grid row's actions; setItems turns null into an empty list, so getItems never returns
 * null.
 */
package com.taltevo.android.sdk.widget.dialog.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a grid sheet's actions.
 */
public class Column {
    private List<Item> items = new ArrayList<>();

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items == null ? new ArrayList<Item>() : items;
    }
}
