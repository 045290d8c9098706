package com.taltevo.rest.forum;

/**
 * Data of a used and rental.
 */
public class UsedAndRentalDTO {
    /**
     * Boxed, so null means no status rather than a zero code.
     */
    public Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
