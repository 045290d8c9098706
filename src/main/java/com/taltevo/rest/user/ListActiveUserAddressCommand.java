package com.taltevo.rest.user;

public class ListActiveUserAddressCommand {
    public Byte type;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }
}
