/*
 * Carries one pay status byte of an order reply, readable only through its getter.
 */
package com.taltevo.pay.order;

public class ClientOrderCommandResponse {

    private Byte payStatus;

    public Byte getPayStatus() {
        return payStatus;
    }

}
