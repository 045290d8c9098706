package com.taltevo.rest.user;

/**
 * Parameters of the list active user address request.
 */
public class ListActiveUserAddressCommand {
    /**
     * This is a boxed Byte, so an omitted type reads as null rather than zero.
     */
    public Byte type;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
