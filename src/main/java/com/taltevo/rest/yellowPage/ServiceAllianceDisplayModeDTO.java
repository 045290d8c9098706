package com.taltevo.rest.yellowPage;

/**
 * Data of a service alliance display mode.
 */
public class ServiceAllianceDisplayModeDTO {
    /**
     * Read it through ServiceAllianceCategoryDisplayMode.fromCode, which gives null for unknown
     * codes.
     */
    public Byte displayMode;

    public Byte getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(Byte displayMode) {
        this.displayMode = displayMode;
    }
}
