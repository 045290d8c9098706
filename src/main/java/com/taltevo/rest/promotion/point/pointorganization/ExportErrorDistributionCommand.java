/*
 * Request parameters naming an id and an ownerType string. Neither field has any validation, so
 * both may be null.
 */
package com.taltevo.rest.promotion.point.pointorganization;

public class ExportErrorDistributionCommand {
    private Long id;
    private String ownerType;

    public Long getId() {
        return id;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
