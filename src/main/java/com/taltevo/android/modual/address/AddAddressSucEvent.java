/*
 * A data-free signal; receiving it makes AddAddressByTypeActivity close.
 */
package com.taltevo.android.modual.address;

public class AddAddressSucEvent {
    public AddAddressSucEvent() {
    }
}
