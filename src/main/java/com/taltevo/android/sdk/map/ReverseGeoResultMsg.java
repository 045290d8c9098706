/*
 * Adds the parts of an address to a geo lookup result, in one holder that callers fill and read in
 * place.
 */
package com.taltevo.android.sdk.map;

/**
 * The address of a position, with its parts.
 */
public class ReverseGeoResultMsg extends GeoResultMsg {
    /**
     * This is created with the result and never replaced, so the getter never returns null.
     */
    private final AddressComponent addressComponent = new AddressComponent();

    public AddressComponent getAddressComponent() {
        return addressComponent;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String street;
    }
}
