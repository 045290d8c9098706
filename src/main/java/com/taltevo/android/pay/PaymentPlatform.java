/*
 * Two int constants, OLD as 0 and NEW as 1, naming payment platforms.
 */
package com.taltevo.android.pay;

public interface PaymentPlatform {
    public static final int OLD = 0;
    public static final int NEW = 1;
}
