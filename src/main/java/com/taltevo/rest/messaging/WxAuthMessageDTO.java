/*
 * Wraps a single metaObject string, whose format is not checked here, and renders itself as JSON
 * through StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class WxAuthMessageDTO {
    public String metaObject;

    public String getMetaObject() {
        return metaObject;
    }

    public void setMetaObject(String metaObject) {
        this.metaObject = metaObject;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
