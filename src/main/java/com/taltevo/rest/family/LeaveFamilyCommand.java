package com.taltevo.rest.family;

/**
 * Parameters of the leave family request.
 */
public class LeaveFamilyCommand {
    /**
     * Boxed, so a missing id stays null; no check happens in this class.
     */
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
