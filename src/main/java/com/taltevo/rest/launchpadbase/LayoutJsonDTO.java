/*
 * Holds a layout's display name and its list of item groups. Both fields are public, and the
 * accessors read and write those same fields with no copying or checks.
 */
package com.taltevo.rest.launchpadbase;

import java.util.List;

/**
 * Data of a layout json.
 */
public class LayoutJsonDTO {
    public String displayName;
    public List<ItemGroupDTO> groups;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<ItemGroupDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<ItemGroupDTO> groups) {
        this.groups = groups;
    }
}
