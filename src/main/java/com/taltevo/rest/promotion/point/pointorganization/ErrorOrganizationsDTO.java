/*
 * Serializable holder for an organization name, a point amount and a description, with only
 * getters and setters.
 */
package com.taltevo.rest.promotion.point.pointorganization;

import java.io.Serializable;

public class ErrorOrganizationsDTO implements Serializable {


    /**
     * A fixed serialVersionUID keeps streams written by older builds readable while the fields
     * stay compatible. Changing it makes those streams fail to deserialize.
     */
    private static final long serialVersionUID = -7907294024503417842L;
    private String   organizationName;

    private Long     points;

    private String   description;


    public String getDescription() {
        return description;
    }


    public String getOrganizationName() {
        return organizationName;
    }


    public Long getPoints() {
        return points;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }


    public void setPoints(Long points) {
        this.points = points;
    }


}
