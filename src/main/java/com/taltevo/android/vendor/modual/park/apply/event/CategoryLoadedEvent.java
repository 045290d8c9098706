/*
 * Reports whether the top list had no rows once loading ended.
 */
package com.taltevo.android.vendor.modual.park.apply.event;

public class CategoryLoadedEvent {

    public boolean isEmpty;

    public CategoryLoadedEvent(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

}
