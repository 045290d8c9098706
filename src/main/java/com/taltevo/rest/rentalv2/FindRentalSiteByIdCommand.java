/*
 * Asks for one site by a Long id, qualified by resourceType and sceneType strings; all three are
 * public fields with pass-through accessors, may be null, and toString defers to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Request of the find rental site by id call.
 */
public class FindRentalSiteByIdCommand {
    public String resourceType;
    public Long id;
    public String sceneType;

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
