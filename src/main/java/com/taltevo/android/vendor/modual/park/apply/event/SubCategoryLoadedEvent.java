/*
 * Reports whether the sub list had no rows once a reply arrived.
 */
package com.taltevo.android.vendor.modual.park.apply.event;

public class SubCategoryLoadedEvent {

    public boolean isEmpty;

    public SubCategoryLoadedEvent(boolean isEmpty){
        this.isEmpty = isEmpty;
    }


}
