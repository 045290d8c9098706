package com.taltevo.rest.organization;

/**
 * Parameters of the apply for enterprise contact by email request.
 */
public class ApplyForEnterpriseContactByEmailCommand {
    public Long organizationId;
    /**
     * The email is stored as given; this class neither trims nor validates it.
     */
    public String email;

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
