/*
 * Names one general task by id, with a new status code and an implicatedChildren flag, both Byte
 * values that stay null when not set.
 */
package com.taltevo.rest.generaltask;

/**
 * Parameters of the update general task status request.
 */
public class UpdateGeneralTaskStatusCommand {
    public Long id;
    public Byte status;
    /**
     * Boxed Byte; unboxing it while null throws NullPointerException.
     */
    public Byte implicatedChildren;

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

    public Byte getImplicatedChildren() {
        return implicatedChildren;
    }

    public void setImplicatedChildren(Byte implicatedChildren) {
        this.implicatedChildren = implicatedChildren;
    }
}
