/*
 * Holds an index config container's layout type as a raw Byte code.
 */
package com.taltevo.rest.launchpadbase.indexconfigjson;

/**
 * Container.
 */
public class Container {
    public Byte layoutType;

    public Byte getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(Byte layoutType) {
        this.layoutType = layoutType;
    }
}
