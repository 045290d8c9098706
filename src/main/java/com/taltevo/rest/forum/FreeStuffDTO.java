package com.taltevo.rest.forum;

/**
 * Data of a free stuff.
 */
public class FreeStuffDTO {
    /**
     * Boxed Byte. FreeStuffStatus.fromCode maps 1 and 2, and anything else to null.
     */
    public Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
