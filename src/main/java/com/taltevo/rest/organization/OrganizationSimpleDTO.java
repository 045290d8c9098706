package com.taltevo.rest.organization;

/**
 * An organization as a door card or an RPC reply names it: its id and name.
 */
public class OrganizationSimpleDTO {
    /**
     * Both fields are boxed or nullable, and the setters do not check their input.
     */
    public Long id;
    public String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
