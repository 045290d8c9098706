package com.taltevo.rest.organization;

/**
 * Parameters of the get organization detail by id request.
 */
public class GetOrganizationDetailByIdCommand {
    /**
     * Boxed, so a missing id arrives as null, not as zero.
     */
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
