/*
 * Carries the chosen sub-row: the brand string passed in, plus that row's name and id.
 */
package com.taltevo.android.vendor.modual.park.apply.event;

public class GetBrandEvent {

    public String carBrand;

    public String name;

    public long id;

    public GetBrandEvent(String carBrand, String name, long id) {
        this.carBrand = carBrand;
        this.name = name;
        this.id = id;
    }

}
