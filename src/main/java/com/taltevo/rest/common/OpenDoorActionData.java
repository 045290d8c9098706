/*
 * Holds one integer code for an open door action, which is null until set.
 */
package com.taltevo.rest.common;

/**
 * Open door action data.
 */
public class OpenDoorActionData {
    public Integer vender;

    public Integer getVender() {
        return vender;
    }

    public void setVender(Integer vender) {
        this.vender = vender;
    }
}
