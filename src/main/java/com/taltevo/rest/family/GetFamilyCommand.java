package com.taltevo.rest.family;

/**
 * Parameters of the get family request.
 */
public class GetFamilyCommand {
    /**
     * Boxed, so a request without an id leaves this null; nothing here validates it.
     */
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
