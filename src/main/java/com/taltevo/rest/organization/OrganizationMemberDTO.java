package com.taltevo.rest.organization;

/**
 * Data of a organization member.
 */
public class OrganizationMemberDTO {
    /**
     * The only member field is a boxed id, which can be null.
     */
    public Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
