/*
 * Mutable generic pair whose public fields first and second are set by the constructor.
 */
package com.taltevo.rest.finance;

public class VoucherFormTuple<A, B> {
    public A first;
    public B second;

    public VoucherFormTuple(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
