/*
 * Names one entry application by id, along with the new status byte to give it. Both fields are
 * private and nullable, with plain accessors.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the update apply entry status request.
 */
public class UpdateApplyEntryStatusCommand {
    private Long id;
    private Byte status;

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
