/*
 * Holds one anchor value typed as Object, so any kind of value fits. The field is spelled Anchor,
 * and its accessors are getAnchor and setAnchor.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkSortLocator {
    public Object Anchor;
    
    public Object getAnchor() {
        return Anchor;
    }
    public void setAnchor(Object anchor) {
        Anchor = anchor;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
