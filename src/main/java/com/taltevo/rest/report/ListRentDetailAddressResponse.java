/*
 * Declares no fields, only a no-argument constructor, so it holds no state.
 */
package com.taltevo.rest.report;

public class ListRentDetailAddressResponse {

    public ListRentDetailAddressResponse() {
    }
}
