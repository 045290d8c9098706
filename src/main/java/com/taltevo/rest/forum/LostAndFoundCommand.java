/*
 * Carries an item id and a raw status byte; the byte is not checked against LostAndFoundStatus, so
 * any value is kept.
 */
package com.taltevo.rest.forum;

/**
 * Parameters of the lost and found request.
 */
public class LostAndFoundCommand {
    public Long id;
    public Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
