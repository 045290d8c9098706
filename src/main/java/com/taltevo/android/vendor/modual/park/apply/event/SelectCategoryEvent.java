/*
 * Carries the id of the picked top row, later used as parent id.
 */
package com.taltevo.android.vendor.modual.park.apply.event;

public class SelectCategoryEvent {

    public long id;

    public SelectCategoryEvent(long id) {
        this.id = id;
    }

}
