package com.taltevo.rest.address;

/**
 * Parameters of the delete service address request.
 */
public class DeleteServiceAddressCommand {

    /**
     * Boxed Long. A request without it leaves id null, not 0.
     */
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
