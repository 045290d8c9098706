/*
 * Wraps a single untyped anchor value, read and written through getAnchor and setAnchor, and
 * renders itself as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkSortLocator {


    /**
     * The field is capitalized while its accessors use "anchor".
     */
    public Object Anchor;

    public AclinkSortLocator() {
    }

    public Object getAnchor() {
        return this.Anchor;
    }

    public void setAnchor(Object anchor) {
        this.Anchor = anchor;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
