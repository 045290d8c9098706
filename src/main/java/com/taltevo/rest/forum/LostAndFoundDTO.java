package com.taltevo.rest.forum;

/**
 * Data of a lost and found.
 */
public class LostAndFoundDTO {
    /**
     * Boxed Byte, null when unset. LostAndFoundStatus.fromCode maps only 1 and 2.
     */
    public Byte status;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}
